/*
 * Serves CountDownManager to Dagger by delegating to AppModule.createConfig, with no other
 * dependencies.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.util.CountDownManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<CountDownManager> {
    private final AppModule module;

    public ConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public CountDownManager get() {
        return provideConfig();
    }

    /**
     * Returns a new CountDownManager on each call. checkNotNull throws NullPointerException with
     * the message if the module returns null.
     */
    public CountDownManager provideConfig() {
        return Preconditions.checkNotNull(module.createConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ConfigFactory create(AppModule module) {
        return new ConfigFactory(module);
    }
}
