/*
 * Wraps three user-account requests as Observables from AppApi. They fetch the user profile,
 * update it with an optional avatar file, and log out by posting to the base URL plus
 * account/v1/logout.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.UserInfoModel;
import com.solritec.highfive.mvp.model.entity.req.UpdateUserInfoReq;
import com.solritec.highfive.mvp.model.http.AppApi;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * description: 用户信息数据交互层
 */
public class UserInfoModelImpl implements UserInfoModel {

    @Override
    public Observable getUserInfo() {
        return com.jalletia.devring.a_2.j().a(AppApi.class)
                .getUserInfo();
    }

    @Override
    public Observable updateUserInfo(UpdateUserInfoReq data) {
        RequestBody imgBody = null;
        // Without a head portrait the file part is null. Otherwise it is typed
        // multipart/form-data, and the remaining fields go through data.toMap().
        if (data.getHeadPortrait() != null) {
            imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), data.getHeadPortrait());
        }
        return com.jalletia.devring.a_2.j().a(AppApi.class)
                .updateChild(data.toMap(), imgBody, "");
    }

    @Override
    public Observable logout() {
        String logoutUrl = App.appComponent.getAppConfigHelper().getBaseUrl() + "account/v1/logout";
        return com.jalletia.devring.a_2.j().a(AppApi.class)
                .post(logoutUrl);
    }
}
