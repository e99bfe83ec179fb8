/*
 * Holds one LessonView and derives the views, models and presenters for the add-child and
 * image-pick flows from it. That single object is reused as a LessonView, as an ActivityView and
 * as an Android Context.
 */
package com.solritec.highfive.di.provider;

import android.content.Context;

import com.solritec.highfive.mvp.model.ProfileModel;
import com.solritec.highfive.mvp.model.SettingModelImpl;
import com.solritec.highfive.mvp.model.contract.AddChildModel;
import com.solritec.highfive.mvp.model.contract.SettingModel;
import com.solritec.highfive.mvp.presenter.AddChildPresenter;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.contract.ActivityView;
import com.solritec.highfive.mvp.view.contract.LessonView;

public class PresenterModule {
    /**
     * One object fills three roles. For every provider here to work, it must implement LessonView
     * and ActivityView and also be a Context.
     */
    private LessonView view;

    public PresenterModule(LessonView view) {
        this.view = view;
    }

    LessonView getView() {
        return view;
    }

    AddChildModel provideModel() {
        return new ProfileModel();
    }

    AddChildPresenter providePresenter(LessonView view, AddChildModel model) {
        return new AddChildPresenter(view, model);
    }


    ActivityView getActivityView() {
        // Casts the stored view, so this throws a ClassCastException when the view does not also
        // implement ActivityView.
        return (ActivityView) view;
    }

    SettingModel provideSettingModel() {
        // The stored view is passed as the Context, so it must be a Context subclass or this cast
        // fails. A new SettingModelImpl is built on every call.
        return new SettingModelImpl((Context) view);
    }

    ImagePickPresenter provideImagePickPresenter(ActivityView activityView, SettingModel settingModel) {
        return new ImagePickPresenter(activityView, settingModel);
    }
}
