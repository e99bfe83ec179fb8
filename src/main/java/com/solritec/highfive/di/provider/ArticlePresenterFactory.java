/*
 * Builds a RecordPresenter through ArticleModule.providePresenter from a RecordView2 and a
 * RecordModel taken from two providers, and rejects a null result.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.RecordModel;
import com.solritec.highfive.mvp.presenter.RecordPresenter;
import com.solritec.highfive.mvp.view.contract.RecordView2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticlePresenterFactory implements Factory<RecordPresenter> {
    private final ArticleModule module;

    private final Provider<RecordView2> viewProvider;

    private final Provider<RecordModel> modelProvider;

    public ArticlePresenterFactory(ArticleModule module, Provider<RecordView2> viewProvider, Provider<RecordModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public RecordPresenter get() {
        // The view is fetched before the model, following left-to-right argument order.
        // providePresenter constructs a new RecordPresenter each time, so two get() calls give two
        // presenters; they share a view only when the view provider returns the same object.
        return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ArticlePresenterFactory create(ArticleModule module, Provider<RecordView2> viewProvider, Provider<RecordModel> modelProvider) {
        return new ArticlePresenterFactory(module, viewProvider, modelProvider);
    }
}
