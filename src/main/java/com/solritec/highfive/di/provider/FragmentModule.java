/*
 * Holds one NoticeView and builds the phone-change and verify-code models and presenters around
 * it, creating a new model or presenter on each call.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.BindPhoneModel;
import com.solritec.highfive.mvp.model.SmsModel;
import com.solritec.highfive.mvp.model.contract.ChangePhoneModel;
import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;
import com.solritec.highfive.mvp.presenter.ChangePhonePresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.contract.NoticeView;
import com.solritec.highfive.mvp.view.contract.SettingsView;

public class FragmentModule {
    private NoticeView view;

    public FragmentModule(NoticeView view) {
        this.view = view;
    }

    NoticeView getView() {
        return view;
    }

    ChangePhoneModel provideModel() {
        return new BindPhoneModel();
    }

    /**
     * Uses the parameter, not the stored field, so the view comes from whatever provider the
     * factory was given.
     */
    ChangePhonePresenter providePresenter(NoticeView view, ChangePhoneModel model) {
        return new ChangePhonePresenter(view, model);
    }

    VerifyCodePresenter provideVerifyCodePresenter(SettingsView view, VerifyCodeModel model) {
        return new VerifyCodePresenter(view, model);
    }

    /**
     * Throws ClassCastException unless the NoticeView passed to the constructor also implements
     * SettingsView.
     */
    SettingsView provideVerifyCodeView() {
        return (SettingsView) view;
    }

    VerifyCodeModel provideVerifyCodeModel() {
        return new SmsModel();
    }
}
