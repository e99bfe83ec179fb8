/*
 * Keeps the WordView passed in and returns that same view from getView. Each provideModel call
 * creates a new IspyResourceStore as the WordModel, and providePresenter builds a WordPresenter
 * from any given view and model.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.IspyResourceStore;
import com.solritec.highfive.mvp.model.imodel.WordModel;
import com.solritec.highfive.mvp.presenter.WordPresenter;
import com.solritec.highfive.mvp.view.contract.WordView;

public class DetailModule {
    private WordView view;

    public DetailModule(WordView view) {
        this.view = view;
    }

    WordView getView() {
        return view;
    }

    WordModel provideModel() {
        return new IspyResourceStore();
    }

    WordPresenter providePresenter(WordView view, WordModel model) {
        return new WordPresenter(view, model);
    }
}
