/*
 * Static setters that give ForgetPwdActivity a country picker and two presenters. A
 * VerifyCodePresenter goes into verifyPresenter and a LoginPresenter into resetPresenter.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;

public final class ForgetPwdActivity_MembersInjector {

    public static void injectPickerView(ForgetPwdActivity instance, com.bigkoo.pickerview.view.b countryPicker) {
        instance.countryPicker = countryPicker;
    }

    public static void injectCodePresenter(ForgetPwdActivity instance, VerifyCodePresenter codePresenter) {
        instance.verifyPresenter = codePresenter;
    }

    public static void injectAccountPresenter(ForgetPwdActivity instance, LoginPresenter accountPresenter) {
        instance.resetPresenter = accountPresenter;
    }
}
