/*
 * Supplies HttpProxyCacheServer instances by passing the injected Context to
 * AppModule.createHttpProxyCacheServer, which builds a server with a 1 GiB cache limit.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpProxyCacheServerFactory implements Factory<HttpProxyCacheServer> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public HttpProxyCacheServerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public HttpProxyCacheServer get() {
        return provideHttpProxyCacheServer();
    }

    /**
     * Each call builds a new server through the module's Builder, and no instance is kept here, so
     * two calls yield two separate server objects. A null result would throw NullPointerException
     * with the message.
     */
    public HttpProxyCacheServer provideHttpProxyCacheServer() {
        return Preconditions.checkNotNull(module.createHttpProxyCacheServer(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HttpProxyCacheServerFactory create(AppModule module, Provider<Context> contextProvider) {
        return new HttpProxyCacheServerFactory(module, contextProvider);
    }
}
