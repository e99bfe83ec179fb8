package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.FragmentModel;

public final class FragmentModelFactory implements dagger.internal.Factory<FragmentModel> {
    private final RepositoryModule module;

    @Override
    public FragmentModel get() {
        return provide();
    }

    public FragmentModelFactory(RepositoryModule module) {
        this.module = module;
    }

    public FragmentModel provide() {
        // Delegates to the shared repository module; the message passed along says a null
        // FragmentModel is not allowed.
        return dagger.internal.Preconditions.checkNotNull(module.provideFragmentModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModelFactory create(RepositoryModule module) {
        return new FragmentModelFactory(module);
    }


}
