/*
 * Supplies models, views and presenters for three view contracts, all built around the one
 * ErrorView given to the constructor. The model and presenter methods create a new object per
 * call. The view methods cast the stored view instead, so that single object must also implement
 * SettingsView and ReportView for them to work.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.ActivateAccountModelImpl;
import com.solritec.highfive.mvp.model.LoginModel;
import com.solritec.highfive.mvp.model.SmsModel;
import com.solritec.highfive.mvp.model.contract.ActiveModel;
import com.solritec.highfive.mvp.model.contract.PersonModel;
import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;
import com.solritec.highfive.mvp.presenter.FormPresenter;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.contract.ErrorView;
import com.solritec.highfive.mvp.view.contract.ReportView;
import com.solritec.highfive.mvp.view.contract.SettingsView;

public class ActivityModule {

    private ErrorView view;

    public ActivityModule(ErrorView view) {
        this.view = view;
    }

    ErrorView getView() {
        return view;
    }

    ActiveModel provideModel() {
        return new ActivateAccountModelImpl();
    }

    /**
     * Takes the view as a parameter rather than reading the field, so the caller decides which
     * view instance the presenter gets.
     */
    FormPresenter providePresenter(ErrorView view, ActiveModel model) {
        return new FormPresenter(view, model);
    }

    /**
     * Throws ClassCastException if the stored ErrorView is not also a SettingsView.
     */
    SettingsView provideFragmentView() {
        return (SettingsView) this.view;
    }

    public VerifyCodeModel provideFragmentModel() {
        return new SmsModel();
    }

    public VerifyCodePresenter provideFragmentPresenter(SettingsView view, VerifyCodeModel model) {
        return new VerifyCodePresenter(view, model);
    }

    /**
     * Same cast rule as provideFragmentView, here for ReportView.
     */
    public ReportView provideDetailView() {
        return (ReportView) this.view;
    }

    PersonModel provideDetailModel() {
        return new LoginModel();
    }

    LoginPresenter provideDetailPresenter(ReportView view, PersonModel model) {
        return new LoginPresenter(view, model);
    }
}
