/*
 * Exposes ProfileModule's PersonModel, which is a new LoginModel on each get(). Two injections
 * never share a model through this factory, and a null result would throw NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.PersonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfilePersonModelFactory implements Factory<PersonModel> {
    private final ProfileModule module;

    public ProfilePersonModelFactory(ProfileModule module) {
        this.module = module;
    }

    @Override
    public PersonModel get() {
        return Preconditions.checkNotNull(module.providePersonModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfilePersonModelFactory create(ProfileModule module) {
        return new ProfilePersonModelFactory(module);
    }
}
