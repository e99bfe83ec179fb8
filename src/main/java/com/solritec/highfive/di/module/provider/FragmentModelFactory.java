/*
 * Supplies a VerifyCodeModel from ActivityModule.provideFragmentModel. get and provide do the same
 * work, and the factory stores only the module reference, so every call asks the module again. A
 * null from the module shows up as a NullPointerException at get time, not when the factory is
 * constructed.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.di.provider.ActivityModule;
import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;

public final class FragmentModelFactory implements dagger.internal.Factory<VerifyCodeModel> {
    private final ActivityModule module;

    @Override
    public VerifyCodeModel get() {
        return provide();
    }

    public FragmentModelFactory(ActivityModule module) {
        this.module = module;
    }

    public VerifyCodeModel provide() {
        // Delegates to the shared repository module; the message passed along says a null
        // VerifyCodeModel is not allowed.
        return dagger.internal.Preconditions.checkNotNull(module.provideFragmentModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModelFactory create(ActivityModule module) {
        return new FragmentModelFactory(module);
    }


}
