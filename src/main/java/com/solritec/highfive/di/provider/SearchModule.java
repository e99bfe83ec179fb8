/*
 * Stores the SpellView it was built with and returns it from getView. provideModel gives a fresh
 * IspyResourceCache, and providePresenter builds a SpellPresenter over any given view and model.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.IspyResourceCache;
import com.solritec.highfive.mvp.model.imodel.SpellModel;
import com.solritec.highfive.mvp.presenter.SpellPresenter;
import com.solritec.highfive.mvp.view.contract.SpellView;

public class SearchModule {
    private SpellView view;

    public SearchModule(SpellView view) {
        this.view = view;
    }

    SpellView getView() {
        return view;
    }

    SpellModel provideModel() {
        return new IspyResourceCache();
    }

    SpellPresenter providePresenter(SpellView view, SpellModel model) {
        return new SpellPresenter(view, model);
    }
}
