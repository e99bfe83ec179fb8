/*
 * Keeps one ProfileView and derives every binding from it: the view itself, the same object cast
 * to ActivityView, and, through the provide methods, a FeedbackModel, a FeedBackPresenter, a
 * SettingModelImpl built with the view cast to Context, and an ImagePickPresenter. Each provide
 * method makes a new instance per call; only the view is shared.
 */
package com.solritec.highfive.di.provider;

import android.content.Context;

import com.solritec.highfive.mvp.model.FeedbackModel;
import com.solritec.highfive.mvp.model.SettingModelImpl;
import com.solritec.highfive.mvp.model.imodel.FeedBackModel;
import com.solritec.highfive.mvp.model.imodel.SettingModel;
import com.solritec.highfive.mvp.presenter.FeedBackPresenter;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.contract.ActivityView;
import com.solritec.highfive.mvp.view.contract.ProfileView;

public class HomeModule {
    private ProfileView view;

    public HomeModule(ProfileView view) {
        this.view = view;
    }

    ProfileView getView() {
        return view;
    }

    FeedBackModel provideModel() {
        return new FeedbackModel();
    }

    FeedBackPresenter providePresenter(ProfileView view, FeedBackModel model) {
        return new FeedBackPresenter(view, model);
    }

    //Activity
    // the same view object is expected to also implement ActivityView and be a Context

    ActivityView getActivityView() {
        // A view that is not an ActivityView throws ClassCastException here, at the time the
        // binding is requested and not when the module is constructed.
        return (ActivityView) view;
    }

    SettingModel provideSettingModel() {
        return new SettingModelImpl((Context) view);
    }

    ImagePickPresenter provideImagePickPresenter(ActivityView view, SettingModel model) {
        return new ImagePickPresenter(view, model);
    }
}
