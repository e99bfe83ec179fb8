/*
 * Holds one StudyView for the login and registration screen and builds the collaborators around
 * it: new RegisterModel and SmsModel instances on request, a LoginRegisterPresenter and a
 * VerifyCodePresenter from supplied views and models, and two view accessors that both return the
 * stored object.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.RegisterModel;
import com.solritec.highfive.mvp.model.SmsModel;
import com.solritec.highfive.mvp.model.contract.LoginRegisterModel;
import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;
import com.solritec.highfive.mvp.presenter.LoginRegisterPresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.contract.SettingsView;
import com.solritec.highfive.mvp.view.contract.StudyView;

public class LoginRegisterModule {

    private StudyView view;

    public LoginRegisterModule(StudyView view) {
        this.view = view;
    }

    StudyView getView() {
        return view;
    }

    LoginRegisterModel provideModel() {
        return new RegisterModel();
    }

    LoginRegisterPresenter providePresenter(StudyView view, LoginRegisterModel model) {
        return new LoginRegisterPresenter(view, model);
    }

    VerifyCodePresenter provideVerifyCodePresenter(SettingsView view, VerifyCodeModel model) {
        return new VerifyCodePresenter(view, model);
    }

    // The same view instance also serves as the verification-code view.
    SettingsView getVerifyCodeView() {
        // The cast is checked at run time, so a StudyView that does not also implement
        // SettingsView throws ClassCastException here rather than when the module is constructed.
        return (SettingsView) view;
    }

    VerifyCodeModel provideVerifyCodeModel() {
        return new SmsModel();
    }
}
