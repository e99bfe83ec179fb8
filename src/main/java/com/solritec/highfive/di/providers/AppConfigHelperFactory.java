/*
 * Supplies AppConfigHelper instances to Dagger. get() takes a Context from the injected provider,
 * hands it to AppModule.createAppConfigHelper and rejects a null result.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;

import com.solritec.highfive.mvp.model.AppConfigHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigHelperFactory implements Factory<AppConfigHelper> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppConfigHelperFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppConfigHelper get() {
        return provideAppConfigHelper();
    }

    /**
     * Each call builds a new helper through the module. Preconditions.checkNotNull throws
     * NullPointerException with the given message if the module returns null.
     */
    public AppConfigHelper provideAppConfigHelper() {
        return Preconditions.checkNotNull(module.createAppConfigHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor with the same two arguments.
     */
    public static AppConfigHelperFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppConfigHelperFactory(module, contextProvider);
    }
}
