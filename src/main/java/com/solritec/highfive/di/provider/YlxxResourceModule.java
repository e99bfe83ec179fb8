/*
 * Holds the ScoreBoardView passed in at construction and returns it from getView, constructs a new
 * ResourceModel per provideModel call, and combines a supplied view and model into a new
 * YlxxResourcePresenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.ResourceModel;
import com.solritec.highfive.mvp.model.contract.YlxxResourceModel;
import com.solritec.highfive.mvp.presenter.YlxxResourcePresenter;
import com.solritec.highfive.mvp.view.contract.ScoreBoardView;

public class YlxxResourceModule {

    private ScoreBoardView view;

    public YlxxResourceModule(ScoreBoardView view) {
        this.view = view;
    }

    ScoreBoardView getView() {
        return view;
    }

    YlxxResourceModel provideModel() {
        return new ResourceModel();
    }

    YlxxResourcePresenter providePresenter(ScoreBoardView view, YlxxResourceModel model) {
        return new YlxxResourcePresenter(view, model);
    }
}
