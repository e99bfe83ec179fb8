package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SettingModel binding from AppModule, with a null check on every call.
 */
public final class AppSettingModelFactory implements Factory<SettingModel> {
    private final AppModule module;

    public AppSettingModelFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SettingModel get() {
        // Nothing is cached here, so every get() calls provideSettingModel again. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.provideSettingModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppSettingModelFactory create(AppModule module) {
        return new AppSettingModelFactory(module);
    }
}
