/*
 * Holds the ReviewView given at construction and builds the pieces wired to it. getView returns
 * the stored view, and createPresenter joins whatever view and model it is handed into a new
 * GsjtResourcePresenter.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.GsjtResourceModelImpl;
import com.solritec.highfive.mvp.model.contract.GsjtResourceModel;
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
     * Each call builds a new GsjtResourceModelImpl, typed as GsjtResourceModel; nothing is cached.
     */
    GsjtResourceModel createModel() {
        return new GsjtResourceModelImpl();
    }

    /**
     * Uses its parameters, not the stored field, so the view it receives can differ from the one
     * getView returns.
     */
    GsjtResourcePresenter createPresenter(ReviewView view, GsjtResourceModel model) {
        return new GsjtResourcePresenter(view, model);
    }

}
