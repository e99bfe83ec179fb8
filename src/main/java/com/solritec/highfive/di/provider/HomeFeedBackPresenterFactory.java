/*
 * Assembles a FeedBackPresenter through HomeModule.providePresenter, using a ProfileView and a
 * FeedBackModel obtained from the stored providers.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.FeedBackModel;
import com.solritec.highfive.mvp.presenter.FeedBackPresenter;
import com.solritec.highfive.mvp.view.contract.ProfileView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFeedBackPresenterFactory implements Factory<FeedBackPresenter> {
    private final HomeModule module;

    private final Provider<ProfileView> viewProvider;

    private final Provider<FeedBackModel> modelProvider;

    public HomeFeedBackPresenterFactory(HomeModule module, Provider<ProfileView> viewProvider, Provider<FeedBackModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public FeedBackPresenter get() {
        // The view provider runs first, then the model provider. Each get() builds a new
        // FeedBackPresenter, so sharing one presenter across injection sites depends on scoping
        // applied outside this factory.
        return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeFeedBackPresenterFactory create(HomeModule module, Provider<ProfileView> viewProvider, Provider<FeedBackModel> modelProvider) {
        return new HomeFeedBackPresenterFactory(module, viewProvider, modelProvider);
    }
}
