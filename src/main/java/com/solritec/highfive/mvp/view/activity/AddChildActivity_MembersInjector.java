/*
 * Static setters that store AddChildActivity's dependencies in its fields: a date picker, a photo
 * dialog, a permission ConfirmDialog and an ImagePickPresenter. Each method does one plain
 * assignment, so call order does not matter and a repeated call overwrites the field.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;

public final class AddChildActivity_MembersInjector {

    public static void injectPickerView(AddChildActivity instance, com.bigkoo.pickerview.view.c datePicker) {
        instance.datePicker = datePicker;
    }

    public static void injectPhotoDialog(AddChildActivity instance, PhotoDialog photoDialog) {
        instance.photoDialog = photoDialog;
    }

    public static void injectConfirmDialog(AddChildActivity instance, ConfirmDialog permissionDialog) {
        instance.permissionDialog = permissionDialog;
    }

    public static void injectUploadPresenter(AddChildActivity instance, ImagePickPresenter uploadPresenter) {
        instance.photoPresenter = uploadPresenter;
    }
}
