/*
 * Holds the ResultView for getView and pairs any supplied view and model into a new
 * ScorePresenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.ScoreModel;
import com.solritec.highfive.mvp.presenter.ScorePresenter;
import com.solritec.highfive.mvp.view.contract.ResultView;

public class ScoreModule {

    private ResultView view;

    public ScoreModule(ResultView view) {
        this.view = view;
    }

    ResultView getView() {
        return view;
    }

    /**
     * The fully qualified name is needed because the contract interface imported as ScoreModel has
     * the same simple name as the concrete class.
     */
    ScoreModel provideModel() {
        // Returns a new mvp.model.ScoreModel on every call.
        return new com.solritec.highfive.mvp.model.ScoreModel();
    }

    ScorePresenter providePresenter(ResultView view, ScoreModel model) {
        return new ScorePresenter(view, model);
    }
}
