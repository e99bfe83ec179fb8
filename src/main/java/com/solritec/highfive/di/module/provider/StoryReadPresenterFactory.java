/*
 * Assembles a GsydResourcePresenter from a SearchView and a GsydResourceModel supplied by the
 * injected providers, through StoryReadModule.createPresenter. Each get creates a new presenter.
 * Whether the view or model is shared with other objects is decided by the providers alone.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.GsydResourceModel;
import com.solritec.highfive.mvp.presenter.GsydResourcePresenter;
import com.solritec.highfive.mvp.view.contract.SearchView;

public final class StoryReadPresenterFactory implements dagger.internal.Factory<GsydResourcePresenter> {

    private final StoryReadModule module;
    private final javax.inject.Provider<SearchView> viewProvider;
    private final javax.inject.Provider<GsydResourceModel> modelProvider;

    @Override
    public GsydResourcePresenter get() {
        return provide();
    }

    public StoryReadPresenterFactory(StoryReadModule module,
                             javax.inject.Provider<SearchView> viewProvider, javax.inject.Provider<GsydResourceModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public GsydResourcePresenter provide() {
        // The view provider is queried before the model provider because Java evaluates arguments
        // left to right. A null presenter throws a NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(module.createPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoryReadPresenterFactory create(StoryReadModule module,
                                           javax.inject.Provider<SearchView> viewProvider, javax.inject.Provider<GsydResourceModel> modelProvider) {
        return new StoryReadPresenterFactory(module, viewProvider, modelProvider);
    }

}
