package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.CategoryModel;
import com.solritec.highfive.mvp.model.contract.HelpRepository;
import com.solritec.highfive.mvp.presenter.HelpPresenter;
import com.solritec.highfive.mvp.view.contract.HelpDetailView;

public class HelpModule {
    private HelpDetailView view;
    public HelpModule(HelpDetailView view) {
        this.view = view;
    }
    HelpDetailView provideView(){
        return view;
    }

    /**
     * Each call creates a new CategoryModel, so two presenters built from separate calls never
     * share one model instance.
     */
    HelpRepository provideModel(){
        return new CategoryModel();
    }

    HelpPresenter providePresenter(HelpDetailView view, HelpRepository model){
        return new HelpPresenter(view,model);
    }

}
