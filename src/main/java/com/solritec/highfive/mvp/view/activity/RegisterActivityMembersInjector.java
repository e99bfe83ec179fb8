/*
 * Gives a RegisterActivity its picker and its verification-code presenter through two static field
 * assignments.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {

    @Override
    public void injectMembers(RegisterActivity instance) {
        // The fields are set through the static inject methods.
    }

    public static void injectPickerView(RegisterActivity instance, com.bigkoo.pickerview.view.b pickerView) {
        instance.pickerView = pickerView;
    }

    /**
     * The method is named VerifyCode while the field is verifyPresenter, so callers must look it
     * up by the method name.
     */
    public static void injectVerifyCode(RegisterActivity instance, VerifyCodePresenter verifyPresenter) {
        instance.verifyPresenter = verifyPresenter;
    }

}
