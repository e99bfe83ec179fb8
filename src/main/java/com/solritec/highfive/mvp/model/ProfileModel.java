/*
 * Saves or reads a profile. updateProfile sends text fields and an optional portrait image through
 * AppApi.addUserInfo, and getProfile returns the Observable from AppApi.getUserInfo.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.AddChildModel;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProfileModel implements AddChildModel {

    @Override
    public Observable updateProfile(int role_id, String name, int sex, String birthday, File headPortrait) {
        Map<String, String> params = new HashMap<>();
        // Numbers become strings for the map, so role_id 3 is sent as "3". A null name or birthday
        // is kept as a null value in the map.
        params.put("roleId", role_id + "");
        params.put("realName", name);
        params.put("sex", sex + "");
        params.put("birthday", birthday);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // Stays null when there is no portrait file, so addUserInfo receives null for the image
        // part.
        RequestBody photoRequestBody = null;
        if (headPortrait != null) {
            photoRequestBody = RequestBody.create(mediaType, headPortrait);
        }
        return DevRing.j().a(AppApi.class).addUserInfo(
                params,
                photoRequestBody,
                ""
        );
    }

    @Override
    public Observable getProfile() {
        return DevRing.j().a(AppApi.class).getUserInfo();
    }
}
