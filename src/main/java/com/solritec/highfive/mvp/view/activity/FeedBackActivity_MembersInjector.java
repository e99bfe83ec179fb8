/*
 * Static setters that give FeedBackActivity a photo dialog, a permission ConfirmDialog and an
 * ImagePickPresenter, each stored in its own field by a single assignment.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;

public final class FeedBackActivity_MembersInjector {

    public static void injectPhotoDialog(FeedBackActivity instance, PhotoDialog photoDialog) {
        instance.photoDialog = photoDialog;
    }

    public static void injectConfirmDialog(FeedBackActivity instance, ConfirmDialog permissionDialog) {
        instance.permissionDialog = permissionDialog;
    }

    public static void injectUploadPresenter(FeedBackActivity instance, ImagePickPresenter uploadPresenter) {
        instance.photoSelector = uploadPresenter;
    }
}
