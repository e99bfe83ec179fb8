/*
 * Two static setters that put a picker view and a VerifyCodePresenter into ChangePhoneActivity's
 * fields; each overwrites its field on every call.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;

public final class ChangePhoneActivity_MembersInjector {

    public static void injectPickerView(ChangePhoneActivity instance, com.bigkoo.pickerview.view.b pickerView) {
        instance.pickerView = pickerView;
    }

    public static void injectCodePresenter(ChangePhoneActivity instance, VerifyCodePresenter codePresenter) {
        instance.presenter = codePresenter;
    }
}
