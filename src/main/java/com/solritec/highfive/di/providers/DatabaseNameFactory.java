/*
 * Serves the database name from DatabaseModule.getDatabaseName as a String binding, which
 * DevRingConfigFactory consumes as its name input.
 */
package com.solritec.highfive.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseNameFactory implements Factory<String> {
    private final DatabaseModule module;

    public DatabaseNameFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideDatabaseName();
    }

    /**
     * Only a null name is rejected, with NullPointerException; an empty string passes the check.
     */
    public String provideDatabaseName() {
        return Preconditions.checkNotNull(module.getDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DatabaseNameFactory create(DatabaseModule module) {
        return new DatabaseNameFactory(module);
    }
}
