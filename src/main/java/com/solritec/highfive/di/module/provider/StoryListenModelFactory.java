/*
 * Supplies a GsjtResourceModel through StoryListenModule.createModel. The module builds a new
 * GsjtResourceModelImpl on each call and this factory caches nothing, so every get returns a
 * distinct model.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.GsjtResourceModel;

public final class StoryListenModelFactory implements dagger.internal.Factory<GsjtResourceModel> {

    private final StoryListenModule module;

    @Override
    public GsjtResourceModel get() {
        return provide();
    }

    public StoryListenModelFactory(StoryListenModule module) {
        this.module = module;
    }

    public GsjtResourceModel provide() {
        // A null result throws a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoryListenModelFactory create(StoryListenModule module) {
        return new StoryListenModelFactory(module);
    }

}
