/*
 * Serves the array of greenDAO DAO classes from DatabaseModule.getDaoClasses. DevRingConfigFactory
 * takes this array as one of its inputs.
 */
package com.solritec.highfive.di.providers;

import org.greenrobot.greendao.AbstractDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoClassesFactory implements Factory<Class<? extends AbstractDao<?, ?>>[]> {
    private final DatabaseModule module;

    public DaoClassesFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public Class<? extends AbstractDao<?, ?>>[] get() {
        return provideDaoClasses();
    }

    /**
     * The check covers only the array reference, so an empty array or null elements pass through
     * unchanged.
     */
    public Class<? extends AbstractDao<?, ?>>[] provideDaoClasses() {
        return Preconditions.checkNotNull(module.getDaoClasses(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DaoClassesFactory create(DatabaseModule module) {
        return new DaoClassesFactory(module);
    }
}
