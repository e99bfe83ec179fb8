/*
 * Supplies GsydTableManager instances. It draws a DaoSession from the injected provider and gives
 * it to DatabaseModule.provideGsydTableManager, placing this factory downstream of
 * DaoSessionFactory.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.GsydTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsydTableManagerFactory implements Factory<GsydTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public GsydTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public GsydTableManager get() {
        return provideGsydTableManager();
    }

    /**
     * Order matters only in that the session must be obtained before the module can build the
     * manager. Failures in either step propagate, and a null manager triggers NullPointerException
     * with the message.
     */
    public GsydTableManager provideGsydTableManager() {
        return Preconditions.checkNotNull(module.provideGsydTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GsydTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new GsydTableManagerFactory(module, daoSessionProvider);
    }
}
