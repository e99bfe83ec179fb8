package com.solritec.highfive.mvp.model.impl;

import android.app.Activity;
import android.content.Intent;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;

import java.io.File;

/**
 * 拍照/相册选图 and the crop of the picked photo, as ImagePickPresenter uses it.
 */
public interface SettingModel extends BaseModel {

    void startCamera(Activity activity);

    void startGallery(Activity activity);

    void handleCameraResult(Activity activity, int requestCode, Intent data);

    File createCameraFile();

    File getGalleryFile(Activity activity, int requestCode, Intent data);

    void crop(Activity activity);
}
