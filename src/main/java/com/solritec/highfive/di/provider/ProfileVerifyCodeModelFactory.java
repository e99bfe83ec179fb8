/*
 * Supplies a VerifyCodeModel through ProfileModule.provideVerifyCodeModel, which constructs a new
 * SmsModel on each call. Nothing is cached, so two get() calls give two independent models.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.VerifyCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileVerifyCodeModelFactory implements Factory<VerifyCodeModel> {
    private final ProfileModule module;

    public ProfileVerifyCodeModelFactory(ProfileModule module) {
        this.module = module;
    }

    @Override
    public VerifyCodeModel get() {
        return Preconditions.checkNotNull(module.provideVerifyCodeModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfileVerifyCodeModelFactory create(ProfileModule module) {
        return new ProfileVerifyCodeModelFactory(module);
    }
}
