/*
 * Builds user-editing and image-picking presenters and models around one HelpView, and reads the
 * stored UserInfo from a UserManager.
 */
package com.solritec.highfive.di.provider;

import android.content.Context;

import com.solritec.highfive.mvp.model.SettingModelImpl;
import com.solritec.highfive.mvp.model.UpdateUserInfoModel;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.contract.EditInfoModel;
import com.solritec.highfive.mvp.model.contract.SettingModel;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.EditInfoPresenter;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.contract.ActivityView;
import com.solritec.highfive.mvp.view.contract.HelpView;

public class UserModule {
    private HelpView view;

    public UserModule(HelpView view) {
        this.view = view;
    }

    HelpView getView() {
        return view;
    }

    /**
     * Delegates to the given manager's getLocalUserInfo, so the result is whatever the manager
     * holds at call time. A null manager throws NullPointerException.
     */
    UserInfo provideUserInfo(UserManager userManager) {
        return userManager.getLocalUserInfo();
    }

    EditInfoPresenter provideEditInfoPresenter(HelpView view, EditInfoModel model) {
        return new EditInfoPresenter(view, model);
    }

    EditInfoModel provideEditInfoModel() {
        return new UpdateUserInfoModel();
    }

    ImagePickPresenter provideImagePickPresenter(ActivityView view, SettingModel model) {
        return new ImagePickPresenter(view, model);
    }

    /**
     * Throws ClassCastException unless the HelpView is also an ActivityView.
     */
    ActivityView provideImagePickView() {
        return (ActivityView) view;
    }

    /**
     * The view also serves as the Context for SettingModelImpl, so it must be a Context subclass,
     * or this cast throws ClassCastException.
     */
    SettingModel provideSettingModel() {
        return new SettingModelImpl((Context) view);
    }
}
