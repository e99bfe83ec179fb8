/*
 * Serves the database version from DatabaseModule.getDatabaseVersion as an Integer binding,
 * consumed by DevRingConfigFactory as its version input.
 */
package com.solritec.highfive.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseVersionFactory implements Factory<Integer> {
    private final DatabaseModule module;

    public DatabaseVersionFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideDatabaseVersion();
    }

    /**
     * Only a null result is rejected. The value itself, such as zero or a negative number, is
     * passed on unchecked.
     */
    public Integer provideDatabaseVersion() {
        return Preconditions.checkNotNull(module.getDatabaseVersion(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DatabaseVersionFactory create(DatabaseModule module) {
        return new DatabaseVersionFactory(module);
    }
}
