package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.GsjtResourceModelImpl;
import com.solritec.highfive.mvp.model.contract.StoryListenModel;
import com.solritec.highfive.mvp.presenter.GsjtResourcePresenter;
import com.solritec.highfive.mvp.view.contract.ReviewView;

public class StoryListenModule {

    private ReviewView view;


    public StoryListenModule(ReviewView view) {
        this.view = view;
    }


    ReviewView getView() {
        return view;
    }

    /**
     * Each call builds a new GsjtResourceModelImpl, typed as StoryListenModel; nothing is cached.
     */
    StoryListenModel createModel() {
        return new GsjtResourceModelImpl();
    }

    /**
     * Binds the presenter to the arguments, not the stored field.
     */
    GsjtResourcePresenter createPresenter(ReviewView view, StoryListenModel model) {
        return new GsjtResourcePresenter(view, model);
    }

}
