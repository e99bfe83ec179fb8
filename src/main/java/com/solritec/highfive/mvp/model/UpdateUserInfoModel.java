/*
 * Sends updated user info through AppApi.updateChild: the fields from the request's map plus an
 * optional head portrait file. It returns that call's Observable.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.UpdateUserInfoContract;
import com.solritec.highfive.mvp.model.entity.req.UpdateUserInfoReq;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpdateUserInfoModel implements UpdateUserInfoContract {


    @Override
    public Observable updateUserInfo(UpdateUserInfoReq req) {
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // Stays null when the request has no portrait, so updateChild receives null for the image
        // part.
        RequestBody photoRequestBody = null;
        if (req.getHeadPortrait() != null) {
            photoRequestBody = RequestBody.create(mediaType, req.getHeadPortrait());
        }
        return DevRing.j().a(AppApi.class).updateChild(
                req.toMap(),
                photoRequestBody,
                ""
        );
    }
}
