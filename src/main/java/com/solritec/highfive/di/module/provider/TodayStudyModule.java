/*
 * Holds the TodayStudyView given at construction and builds the today-study pieces. getView
 * returns that view, and createModel returns a new VersionModelImpl typed as TodayStudyModel.
 * createPresenter builds a new TodayStudyPresenter from the arguments it receives.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.VersionModelImpl;
import com.solritec.highfive.mvp.model.contract.TodayStudyModel;
import com.solritec.highfive.mvp.presenter.TodayStudyPresenter;
import com.solritec.highfive.mvp.view.contract.TodayStudyView;

public class TodayStudyModule {

    private TodayStudyView view;


    public TodayStudyModule(TodayStudyView view) {
        this.view = view;
    }


    TodayStudyView getView() {
        return view;
    }

    TodayStudyModel createModel() {
        return new VersionModelImpl();
    }

    TodayStudyPresenter createPresenter(TodayStudyView view, TodayStudyModel model) {
        return new TodayStudyPresenter(view, model);
    }

}
