/*
 * Returns the SearchView held by StoryReadModule, so every get gives back the instance set in the
 * module's constructor.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.SearchView;

public final class StoryReadViewFactory implements dagger.internal.Factory<SearchView> {

    private final StoryReadModule module;

    @Override
    public SearchView get() {
        return provide();
    }

    public StoryReadViewFactory(StoryReadModule module) {
        this.module = module;
    }

    public SearchView provide() {
        // A module built with a null view fails here with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoryReadViewFactory create(StoryReadModule module) {
        return new StoryReadViewFactory(module);
    }

}
