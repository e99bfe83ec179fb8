/*
 * Provides a FeedBackModel from HomeModule.provideModel, which constructs a new FeedbackModel on
 * each call. As a result, each get() returns a separate instance and nothing is cached.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.FeedBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFeedBackModelFactory implements Factory<FeedBackModel> {
    private final HomeModule module;

    public HomeFeedBackModelFactory(HomeModule module) {
        this.module = module;
    }

    @Override
    public FeedBackModel get() {
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeFeedBackModelFactory create(HomeModule module) {
        return new HomeFeedBackModelFactory(module);
    }
}
