/*
 * Exposes DetailModule's WordModel binding. provideModel builds a new IspyResourceStore on each
 * call, so every get() returns a fresh instance and nothing is kept between calls.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.WordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailModelFactory implements Factory<WordModel> {
    private final DetailModule module;

    public DetailModelFactory(DetailModule module) {
        this.module = module;
    }

    @Override
    public WordModel get() {
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DetailModelFactory create(DetailModule module) {
        return new DetailModelFactory(module);
    }
}
