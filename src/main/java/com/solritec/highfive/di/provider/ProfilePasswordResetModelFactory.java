/*
 * Provides the PasswordResetModel binding from ProfileModule.provideModel, which builds a new
 * ForgetPasswordModel on each call. Every get() therefore returns a separate instance, and nothing
 * is held between calls.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.PasswordResetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfilePasswordResetModelFactory implements Factory<PasswordResetModel> {
    private final ProfileModule module;

    public ProfilePasswordResetModelFactory(ProfileModule module) {
        this.module = module;
    }

    @Override
    public PasswordResetModel get() {
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfilePasswordResetModelFactory create(ProfileModule module) {
        return new ProfilePasswordResetModelFactory(module);
    }
}
