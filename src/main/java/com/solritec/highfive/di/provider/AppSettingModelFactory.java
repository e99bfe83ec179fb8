/*
 * Delegates to UserModule.provideSettingModel on each get() and caches nothing, so every call
 * reaches the module.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SettingModel binding from UserModule, with a null check on every call.
 */
public final class AppSettingModelFactory implements Factory<SettingModel> {
    private final UserModule module;

    public AppSettingModelFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public SettingModel get() {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideSettingModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppSettingModelFactory create(UserModule module) {
        return new AppSettingModelFactory(module);
    }
}
