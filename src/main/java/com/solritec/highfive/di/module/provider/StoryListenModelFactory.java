package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.StoryListenModel;

public final class StoryListenModelFactory implements dagger.internal.Factory<StoryListenModel> {

    private final StoryListenModule module;

    @Override
    public StoryListenModel get() {
        return provide();
    }

    public StoryListenModelFactory(StoryListenModule module) {
        this.module = module;
    }

    public StoryListenModel provide() {
        // A new GsjtResourceModelImpl comes back on every call since the module keeps none; the
        // message forbids a null result.
        return dagger.internal.Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoryListenModelFactory create(StoryListenModule module) {
        return new StoryListenModelFactory(module);
    }

}
