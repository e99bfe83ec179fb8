/*
 * Creates a WordPresenter via DetailModule.providePresenter. On each get() it feeds it a WordView
 * and a WordModel obtained from two providers.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.WordModel;
import com.solritec.highfive.mvp.presenter.WordPresenter;
import com.solritec.highfive.mvp.view.contract.WordView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailPresenterFactory implements Factory<WordPresenter> {
    private final DetailModule module;

    private final Provider<WordView> viewProvider;

    private final Provider<WordModel> modelProvider;

    public DetailPresenterFactory(DetailModule module, Provider<WordView> viewProvider, Provider<WordModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public WordPresenter get() {
        // The providers are called view first, then model. Every call constructs a new
        // WordPresenter, so two injections give two presenters, each with its own model when the
        // model provider is a DetailModelFactory.
        return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DetailPresenterFactory create(DetailModule module, Provider<WordView> viewProvider, Provider<WordModel> modelProvider) {
        return new DetailPresenterFactory(module, viewProvider, modelProvider);
    }
}
