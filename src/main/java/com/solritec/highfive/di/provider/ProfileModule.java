/*
 * Holds one ChatView and builds three view-model-presenter groups around it. The first pairs the
 * ChatView with a ForgetPasswordModel and an InfoSubmitPresenter. The second casts it to
 * SettingsView with an SmsModel and a VerifyCodePresenter. The third casts it to ReportView with a
 * LoginModel and a LoginPresenter. Every provide method constructs a new object per call; only the
 * view is shared.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.ForgetPasswordModel;
import com.solritec.highfive.mvp.model.LoginModel;
import com.solritec.highfive.mvp.model.SmsModel;
import com.solritec.highfive.mvp.model.imodel.PasswordResetModel;
import com.solritec.highfive.mvp.model.imodel.PersonModel;
import com.solritec.highfive.mvp.model.imodel.VerifyCodeModel;
import com.solritec.highfive.mvp.presenter.InfoSubmitPresenter;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.contract.ChatView;
import com.solritec.highfive.mvp.view.contract.ReportView;
import com.solritec.highfive.mvp.view.contract.SettingsView;

public class ProfileModule {
    private ChatView view;

    public ProfileModule(ChatView view) {
        this.view = view;
    }

    ChatView getView() {
        return view;
    }

    PasswordResetModel provideModel() {
        return new ForgetPasswordModel();
    }

    InfoSubmitPresenter providePresenter(ChatView view, PasswordResetModel model) {
        return new InfoSubmitPresenter(view, model);
    }

    //Settings
    // the same view object is expected to also implement SettingsView and ReportView
    SettingsView getSettingsView() {
        // Throws ClassCastException when the stored view is not a SettingsView, at request time
        // rather than at construction. A null view passes the cast and is then rejected by the
        // calling factory's null check.
        return (SettingsView) view;
    }

    VerifyCodeModel provideVerifyCodeModel() {
        return new SmsModel();
    }

    VerifyCodePresenter provideVerifyCodePresenter(SettingsView view, VerifyCodeModel model) {
        return new VerifyCodePresenter(view, model);
    }

    ReportView getReportView() {
        // Same cast rule as getSettingsView, applied to ReportView.
        return (ReportView) view;
    }

    PersonModel providePersonModel() {
        return new LoginModel();
    }

    LoginPresenter provideLoginPresenter(ReportView view, PersonModel model) {
        return new LoginPresenter(view, model);
    }
}
