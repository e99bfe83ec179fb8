/*
 * Holds the SearchView passed at construction and builds the pieces around it. getView returns
 * that stored view, and createPresenter joins whatever view and model it receives into a new
 * GsydResourcePresenter.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.GsydResourceModelImpl;
import com.solritec.highfive.mvp.model.contract.GsydResourceModel;
import com.solritec.highfive.mvp.presenter.GsydResourcePresenter;
import com.solritec.highfive.mvp.view.contract.SearchView;

public class StoryReadModule {

    private SearchView view;


    public StoryReadModule(SearchView view) {
        this.view = view;
    }


    SearchView getView() {
        return view;
    }

    /**
     * Each call builds a new GsydResourceModelImpl, typed as GsydResourceModel; nothing is cached.
     */
    GsydResourceModel createModel() {
        return new GsydResourceModelImpl();
    }

    /**
     * Works from its parameters rather than the field, so callers decide which view the presenter
     * gets.
     */
    GsydResourcePresenter createPresenter(SearchView view, GsydResourceModel model) {
        return new GsydResourcePresenter(view, model);
    }

}
