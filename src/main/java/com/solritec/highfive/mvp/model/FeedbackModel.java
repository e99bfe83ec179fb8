/*
 * Submits user feedback with optional images as a multipart request. Text fields go into one map
 * of plain-text bodies and image files into a second map. Both maps are handed to
 * AppApi.submitFeedback.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.FeedbackContract;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackModel implements FeedbackContract {

    @Override
    public Observable submitFeedback(String content, List<File> imgFiles) {
        //将描述和其它参数拿出来封装成RequestBody
        Map<String, RequestBody> conentMap = new HashMap<>();
        conentMap.put("fromType", RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(1)));
        conentMap.put("content", RequestBody.create(MediaType.parse("text/plain"),content));
        // The phone is read from the locally stored user info at the moment of the call, not
        // passed in by the caller.
        conentMap.put("phone", RequestBody.create(MediaType.parse("text/plain"),
                App.appComponent
                        .getUserModel()
                        .getLocalUserInfo()
                        .getPhone()));
        conentMap.put("appType", RequestBody.create(MediaType.parse("text/plain"),"Android"));
        conentMap.put("versionCode", RequestBody.create(MediaType.parse("text/plain"),
                App.appComponent.getAppConfigHelper().getVersionName()));
        //图片集合
        Map<String, RequestBody> partMap = new HashMap<>();
        // A null list throws here, and null entries are skipped. Files with the same name produce
        // the same key, so only the last of them is kept.
        for (File file : imgFiles) {
            if (file != null) {
                // The key closes the field name's quote and appends a filename attribute. For
                // photo.jpg, a header written as name="<key>" therefore reads name="image";
                // filename="photo.jpg".
                partMap.put("image\"; filename=\""+file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }
        return DevRing.j().a(AppApi.class).submitFeedback(conentMap, partMap, "");
    }

}
