package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.HelpRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModelFactory implements Factory<HelpRepository> {
    private final HelpModule module;

    public HelpModelFactory(HelpModule module) {
        this.module = module;
    }

    @Override
    public HelpRepository get() {
        // Each get() yields a new CategoryModel from the module; a null return would throw
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HelpModelFactory create(HelpModule module) {
        return new HelpModelFactory(module);
    }
}
