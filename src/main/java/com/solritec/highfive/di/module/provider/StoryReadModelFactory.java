/*
 * Supplies a GsydResourceModel through StoryReadModule.createModel. That method builds a new
 * GsydResourceModelImpl per call and this factory stores nothing, so each get returns a separate
 * model.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.GsydResourceModel;

public final class StoryReadModelFactory implements dagger.internal.Factory<GsydResourceModel> {

    private final StoryReadModule module;

    @Override
    public GsydResourceModel get() {
        return provide();
    }

    public StoryReadModelFactory(StoryReadModule module) {
        this.module = module;
    }

    public GsydResourceModel provide() {
        // A null result throws a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoryReadModelFactory create(StoryReadModule module) {
        return new StoryReadModelFactory(module);
    }

}
