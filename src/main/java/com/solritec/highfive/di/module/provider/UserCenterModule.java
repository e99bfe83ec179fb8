/*
 * Holds one CourseView and builds both the user-center and the app-update pieces from it.
 * getUpdateView reuses that object as an UpdateView, and buildAssetArgs reuses it as a Context.
 * The create methods return a new model or presenter on every call. getUserInfo only reads the
 * local user info from the UserManager it is given.
 */
package com.solritec.highfive.di.module.provider;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.solritec.highfive.mvp.model.UpdateModel;
import com.solritec.highfive.mvp.model.UserInfoModelImpl;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.contract.AppUpdateModel;
import com.solritec.highfive.mvp.model.contract.UserInfoModel;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.UpdatePresenter;
import com.solritec.highfive.mvp.presenter.UserCenterPresenter;
import com.solritec.highfive.mvp.view.contract.CourseView;
import com.solritec.highfive.mvp.view.contract.UpdateView;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserCenterModule {

    private CourseView view;


    public UserCenterModule(CourseView view) {
        this.view = view;
    }


    CourseView getView() {
        return view;
    }

    UserInfoModel createModel() {
        return new UserInfoModelImpl();
    }

    public UserCenterPresenter createPresenter(CourseView view, UserInfoModel model) {
        return new UserCenterPresenter(view, model);
    }


    // The same view is expected to implement the update contract as well.
    UpdateView getUpdateView() {
        // Throws a ClassCastException if the view does not implement UpdateView. A null view is
        // returned as null.
        return (UpdateView) view;
    }

    AppUpdateModel createUpdateModel() {
        return new UpdateModel();
    }

    UpdatePresenter createUpdatePresenter(UpdateView view, AppUpdateModel model) {
        return new UpdatePresenter(view, model);
    }

    public UserInfo getUserInfo(UserManager userManager) {
        return userManager.getLocalUserInfo();
    }


    // Maps the default key to the bundled video asset; the view must be a Context.
    public Object[] buildAssetArgs() {
        Map<String, AssetFileDescriptor> args = new LinkedHashMap<>();
        try {
            // If openFd throws an IOException, the stack trace is printed and the map stays empty,
            // so callers must cope with a missing URL_KEY_DEFAULT entry. A view that is not a
            // Context throws a ClassCastException, which is not caught here.
            args.put("URL_KEY_DEFAULT", ((Context) view).getAssets().openFd("direct.mp4"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The map is handed back as the only element of a one-element Object array.
        return new Object[]{args};
    }


}
