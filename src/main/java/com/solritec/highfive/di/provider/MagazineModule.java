package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.HomeModel;
import com.solritec.highfive.mvp.model.UpdateModel;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.contract.HomeRepository;
import com.solritec.highfive.mvp.model.contract.UpdateRepository;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.res.MagazineRes;
import com.solritec.highfive.mvp.presenter.HomePresenter;
import com.solritec.highfive.mvp.presenter.UpdatePresenter;
import com.solritec.highfive.mvp.view.contract.HomeView;
import com.solritec.highfive.mvp.view.contract.UpdateView;

import java.util.ArrayList;
import java.util.List;

public class MagazineModule {
    private HomeView view;
    public MagazineModule(HomeView view){
        this.view=view;
    }

    HomeView provideView(){
        return this.view;
    }

    HomeRepository provideModel(){
        return new HomeModel();
    }

    HomePresenter providePresenter(HomeView view, HomeRepository model){
        return new HomePresenter(view,model);
    }

    UserInfo provideUserInfo(UserManager userManager){
        // Reads the local user info at call time rather than at construction.
        return userManager.getLocalUserInfo();
    }

    List<MagazineRes> provideMagazines(){
        // A new empty list on every call, so each injection site gets its own list to fill.
        return new ArrayList<>();
    }

    // the home view also serves as the update view
    UpdateView provideUpdateView(){
        // The HomeView passed to the constructor must also implement UpdateView, or this cast
        // throws ClassCastException when the update view is requested.
        return (UpdateView) this.view;
    }

    UpdateRepository provideUpdateModel(){
        return new UpdateModel();
    }

    UpdatePresenter provideUpdatePresenter(UpdateView view, UpdateRepository model){
        return new UpdatePresenter(view,model);
    }

}
