/*
 * Fills the picker, confirm-dialog and common-dialog fields of a LoginAccountActivity, with one
 * static method per field, each a plain assignment of the given reference.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class LoginAccountActivityMembersInjector implements MembersInjector<LoginAccountActivity> {

    @Override
    public void injectMembers(LoginAccountActivity instance) {
        // The fields are set through the static inject methods.
    }

    /**
     * The picker type is named by its fully qualified name, and the argument is stored unchanged.
     */
    public static void injectPickerView(LoginAccountActivity instance, com.bigkoo.pickerview.view.b pickerView) {
        instance.pickerView = pickerView;
    }

    public static void injectConfirmDialog(LoginAccountActivity instance, ConfirmDialog confirmDialog) {
        instance.confirmDialog = confirmDialog;
    }

    public static void injectCommonDialog(LoginAccountActivity instance, CommonDialog commonDialog) {
        instance.commonDialog = commonDialog;
    }
}
