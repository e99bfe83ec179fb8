/*
 * Static setters that hand EditInfoActivity its collaborators: a time picker, photo and permission
 * dialogs, an ImagePickPresenter, an exit CommonDialog, the current UserInfo and a UserManager.
 * Each method writes exactly one field and does not read any other, so they can run in any order.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;

public final class EditInfoActivity_MembersInjector {

    /**
     * The picker parameter has the same type that AddChildActivity uses for its date picker. Here
     * it is stored as timePicker.
     */
    public static void injectPickerView(EditInfoActivity instance, com.bigkoo.pickerview.view.c timePicker) {
        instance.timePicker = timePicker;
    }

    public static void injectPhotoDialog(EditInfoActivity instance, PhotoDialog photoDialog) {
        instance.photoDialog = photoDialog;
    }

    public static void injectConfirmDialog(EditInfoActivity instance, ConfirmDialog permissionDialog) {
        instance.permissionDialog = permissionDialog;
    }

    /**
     * The image-pick presenter goes into photoSelector, the same field name FeedBackActivity uses
     * for it.
     */
    public static void injectUploadPresenter(EditInfoActivity instance, ImagePickPresenter uploadPresenter) {
        instance.photoSelector = uploadPresenter;
    }

    public static void injectCommonDialog(EditInfoActivity instance, CommonDialog exitDialog) {
        instance.exitDialog = exitDialog;
    }

    public static void injectUserInfo(EditInfoActivity instance, UserInfo userInfo) {
        instance.userInfo = userInfo;
    }

    /**
     * The UserManager is kept in the field roleManager.
     */
    public static void injectInfoModel(EditInfoActivity instance, UserManager userManager) {
        instance.roleManager = userManager;
    }
}
