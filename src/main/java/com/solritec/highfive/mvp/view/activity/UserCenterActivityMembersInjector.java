/*
 * Sets six fields of a UserCenterActivity: a UserInfo provider, the update presenter, three
 * dialogs and an argument array. Each static method assigns its argument directly, and nothing is
 * checked.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.UpdatePresenter;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class UserCenterActivityMembersInjector implements MembersInjector<UserCenterActivity> {

    @Override
    public void injectMembers(UserCenterActivity instance) {
        // The fields are set through the static inject methods.
    }

    /**
     * A javax.inject Provider is stored rather than a UserInfo, so the activity calls get() each
     * time it needs one instead of keeping a single instance from injection time.
     */
    public static void injectMUserInfoProvider(UserCenterActivity instance, Provider<UserInfo> mUserInfoProvider) {
        instance.mUserInfoProvider = mUserInfoProvider;
    }

    public static void injectMPresenter(UserCenterActivity instance, UpdatePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMCommonDialog(UserCenterActivity instance, CommonDialog mCommonDialog) {
        instance.mCommonDialog = mCommonDialog;
    }

    public static void injectMConfirmDialog(UserCenterActivity instance, ConfirmDialog mConfirmDialog) {
        instance.mConfirmDialog = mConfirmDialog;
    }

    public static void injectMProgressDialog(UserCenterActivity instance, ProgressDialog mProgressDialog) {
        instance.mProgressDialog = mProgressDialog;
    }

    /**
     * The Object array is kept by reference, so writes to its slots after injection are visible to
     * the activity.
     */
    public static void injectMVideoArgs(UserCenterActivity instance, Object[] mVideoArgs) {
        instance.mVideoArgs = mVideoArgs;
    }

}
