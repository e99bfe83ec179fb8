/*
 * Forwards camera, gallery and crop actions from an ActivityView to a SettingModel, giving each
 * model call the view's Activity. Every method except createCameraFile calls view.getActivity()
 * with no null check, so the view must be attached. A gallery result comes back to the caller as a
 * File. A camera result is handed to the model, which returns nothing.
 */
package com.solritec.highfive.mvp.presenter;

import android.content.Intent;

import com.solritec.highfive.mvp.model.impl.SettingModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ActivityView;

import java.io.File;

public class ImagePickPresenter extends BasePresenter<ActivityView, SettingModel> {

    public ImagePickPresenter(ActivityView view, SettingModel model) {
        super(view, model);
    }

    public void openCamera() {
        model.startCamera(view.getActivity());
    }

    public void openGallery() {
        model.startGallery(view.getActivity());
    }

    public void onCameraResult(int requestCode, Intent data) {
        model.handleCameraResult(view.getActivity(), requestCode, data);
    }

    public File createCameraFile() {
        return model.createCameraFile();
    }

    public File onGalleryResult(int requestCode, Intent data) {
        return model.getGalleryFile(view.getActivity(), requestCode, data);
    }

    public void cropImage() {
        model.crop(view.getActivity());
    }

}
