/*
 * Exposes the Context held by AppModule as a Dagger binding.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {

    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    /**
     * Returns the same context the module was built with on every call. A module constructed with
     * null makes this throw NullPointerException.
     */
    public Context provideContext() {
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }
}
