/*
 * Returns the ReviewView stored in StoryListenModule, so every get yields the instance given to
 * that module's constructor.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.ReviewView;

public final class StoryListenViewFactory implements dagger.internal.Factory<ReviewView> {

    private final StoryListenModule module;

    @Override
    public ReviewView get() {
        return provide();
    }

    public StoryListenViewFactory(StoryListenModule module) {
        this.module = module;
    }

    public ReviewView provide() {
        // A module constructed with a null view fails here with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoryListenViewFactory create(StoryListenModule module) {
        return new StoryListenViewFactory(module);
    }

}
