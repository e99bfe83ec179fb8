/*
 * Supplies an ActivityView by calling UserModule.provideImagePickView on every get(). A null
 * result becomes a NullPointerException with the fixed message instead of reaching the injection
 * site.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppActivityViewFactory implements Factory<ActivityView> {
    private final UserModule module;

    public AppActivityViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public ActivityView get() {
        // Nothing is cached, so two get() calls make two calls into the module.
        return Preconditions.checkNotNull(module.provideImagePickView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppActivityViewFactory create(UserModule module) {
        return new AppActivityViewFactory(module);
    }
}
