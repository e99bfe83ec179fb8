/*
 * Keeps the ScoreView given to the constructor and builds the study-data pieces. getView returns
 * that view, and createModel returns a new ResourceStudyModelImpl per call. createPresenter builds
 * a new StudyDataPresenter from the view and model passed in.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.ResourceStudyModelImpl;
import com.solritec.highfive.mvp.model.contract.ResourceStudyModel;
import com.solritec.highfive.mvp.presenter.StudyDataPresenter;
import com.solritec.highfive.mvp.view.contract.ScoreView;

public class StudyDataModule {

    private ScoreView view;


    public StudyDataModule(ScoreView view) {
        this.view = view;
    }


    ScoreView getView() {
        return view;
    }

    ResourceStudyModel createModel() {
        return new ResourceStudyModelImpl();
    }

    StudyDataPresenter createPresenter(ScoreView view, ResourceStudyModel model) {
        return new StudyDataPresenter(view, model);
    }

}
