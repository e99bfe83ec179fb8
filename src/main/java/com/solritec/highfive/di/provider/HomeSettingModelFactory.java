/*
 * Provides a SettingModel from HomeModule, which wraps its view, cast to Context, in a new
 * SettingModelImpl on each call. A view that is not a Context fails with ClassCastException during
 * get().
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeSettingModelFactory implements Factory<SettingModel> {
    private final HomeModule module;

    public HomeSettingModelFactory(HomeModule module) {
        this.module = module;
    }

    @Override
    public SettingModel get() {
        return Preconditions.checkNotNull(module.provideSettingModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeSettingModelFactory create(HomeModule module) {
        return new HomeSettingModelFactory(module);
    }
}
