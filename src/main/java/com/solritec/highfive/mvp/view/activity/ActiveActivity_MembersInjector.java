/*
 * Static setters that each store one dependency in a field of ActiveActivity: a picker view, a
 * VerifyCodePresenter, a LoginPresenter and a CountDownManager. Each method only assigns, so calls
 * can come in any order, and a second call replaces the earlier value.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.util.CountDownManager;

public final class ActiveActivity_MembersInjector {

    public static void injectPickerView(ActiveActivity instance, com.bigkoo.pickerview.view.b pickerView) {
        instance.pickerView = pickerView;
    }

    public static void injectCodePresenter(ActiveActivity instance, VerifyCodePresenter codePresenter) {
        instance.verifyPresenter = codePresenter;
    }

    public static void injectAccountPresenter(ActiveActivity instance, LoginPresenter accountPresenter) {
        instance.activePresenter = accountPresenter;
    }

    public static void injectActivityConfig(ActiveActivity instance, CountDownManager countDownManager) {
        instance.countDownHelper = countDownManager;
    }
}
