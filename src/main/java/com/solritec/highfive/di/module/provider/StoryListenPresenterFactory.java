/*
 * Assembles a GsjtResourcePresenter by taking a ReviewView and a GsjtResourceModel from the
 * injected providers and passing them to StoryListenModule.createPresenter. Nothing is cached
 * here, so every get builds a new presenter. Whether its view or model is shared depends only on
 * the providers.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.GsjtResourceModel;
import com.solritec.highfive.mvp.presenter.GsjtResourcePresenter;
import com.solritec.highfive.mvp.view.contract.ReviewView;

public final class StoryListenPresenterFactory implements dagger.internal.Factory<GsjtResourcePresenter> {

    private final StoryListenModule module;
    private final javax.inject.Provider<ReviewView> viewProvider;
    private final javax.inject.Provider<GsjtResourceModel> modelProvider;

    @Override
    public GsjtResourcePresenter get() {
        return provide();
    }

    public StoryListenPresenterFactory(StoryListenModule module,
                             javax.inject.Provider<ReviewView> viewProvider, javax.inject.Provider<GsjtResourceModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public GsjtResourcePresenter provide() {
        // Arguments are evaluated left to right, so viewProvider.get runs before
        // modelProvider.get. If the module returns null, a NullPointerException with this message
        // is thrown.
        return dagger.internal.Preconditions.checkNotNull(module.createPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoryListenPresenterFactory create(StoryListenModule module,
                                           javax.inject.Provider<ReviewView> viewProvider, javax.inject.Provider<GsjtResourceModel> modelProvider) {
        return new StoryListenPresenterFactory(module, viewProvider, modelProvider);
    }

}
