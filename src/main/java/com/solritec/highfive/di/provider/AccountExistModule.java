package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.AccountExistModel;
import com.solritec.highfive.mvp.model.contract.AccountExistRepository;
import com.solritec.highfive.mvp.presenter.AccountExistPresenter;
import com.solritec.highfive.mvp.view.contract.PlayerView;

public class AccountExistModule {
    private PlayerView view;
    public AccountExistModule(PlayerView view){
        this.view=view;
    }

    PlayerView provideView(){
        return this.view;
    }

    /**
     * Returns a new AccountExistModel on every call, so presenters built from separate calls never
     * share model state.
     */
    AccountExistRepository provideModel(){
        return new AccountExistModel();
    }

    AccountExistPresenter providePresenter(PlayerView view, AccountExistRepository model){
        return new AccountExistPresenter(view,model);
    }

}
