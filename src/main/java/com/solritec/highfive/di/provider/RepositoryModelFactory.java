/*
 * Delegates to ActivityModule.provideModel for an ActiveModel on every get() and keeps no instance
 * between calls. If the module returns null, it throws NullPointerException with the fixed
 * message.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.ActiveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModelFactory implements Factory<ActiveModel> {
    private final ActivityModule module;

    public RepositoryModelFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public ActiveModel get() {
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RepositoryModelFactory create(ActivityModule module) {
        return new RepositoryModelFactory(module);
    }
}
