package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.LoginModel;
import com.solritec.highfive.mvp.model.contract.PersonModel;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.view.contract.ReportView;

public class LoginModule {
    private ReportView view;
    public LoginModule(ReportView view) {
        this.view = view;
    }
    ReportView provideView(){
        return view;
    }

    /**
     * Returns a new LoginModel on each call; callers needing one shared model must keep their own
     * reference.
     */
    PersonModel provideModel(){
        return new LoginModel();
    }

    LoginPresenter providePresenter(ReportView view, PersonModel model){
        return new LoginPresenter(view,model);
    }

}
