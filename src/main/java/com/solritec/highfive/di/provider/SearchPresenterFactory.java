/*
 * Creates a SpellPresenter by passing SearchModule.providePresenter a SpellView and a SpellModel,
 * both pulled from providers on each get().
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.SpellModel;
import com.solritec.highfive.mvp.presenter.SpellPresenter;
import com.solritec.highfive.mvp.view.contract.SpellView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterFactory implements Factory<SpellPresenter> {
    private final SearchModule module;

    private final Provider<SpellView> viewProvider;

    private final Provider<SpellModel> modelProvider;

    public SearchPresenterFactory(SearchModule module, Provider<SpellView> viewProvider, Provider<SpellModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public SpellPresenter get() {
        // The view is resolved before the model. With SearchModelFactory behind the model
        // provider, each presenter gets its own IspyResourceCache; with SearchViewFactory behind
        // the view provider, all presenters share SearchModule's single view.
        return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchPresenterFactory create(SearchModule module, Provider<SpellView> viewProvider, Provider<SpellModel> modelProvider) {
        return new SearchPresenterFactory(module, viewProvider, modelProvider);
    }
}
