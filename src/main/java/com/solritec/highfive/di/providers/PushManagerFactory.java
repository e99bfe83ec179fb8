/*
 * Supplies PushManager instances by passing the injected Context to AppModule.createPushManager,
 * which wraps it in a new PushManager.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;

import com.solritec.highfive.mvp.model.PushManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushManagerFactory implements Factory<PushManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public PushManagerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PushManager get() {
        return providePushManager();
    }

    /**
     * The context is fetched before the module call on every get(), so each call yields a new
     * PushManager built with the current context. A null result throws NullPointerException with
     * the message.
     */
    public PushManager providePushManager() {
        return Preconditions.checkNotNull(module.createPushManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PushManagerFactory create(AppModule module, Provider<Context> contextProvider) {
        return new PushManagerFactory(module, contextProvider);
    }
}
