/*
 * Supplies DcrzTableManager instances. It takes a DaoSession from the injected provider and passes
 * it to DatabaseModule.provideDcrzTableManager, so it depends on the DaoMaster and DaoSession
 * factories having their own inputs available.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.DcrzTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DcrzTableManagerFactory implements Factory<DcrzTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public DcrzTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public DcrzTableManager get() {
        return provideDcrzTableManager();
    }

    /**
     * The session is fetched first, then the module builds the manager. An exception from either
     * step propagates, and a null manager is turned into NullPointerException carrying the
     * message.
     */
    public DcrzTableManager provideDcrzTableManager() {
        return Preconditions.checkNotNull(module.provideDcrzTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DcrzTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new DcrzTableManagerFactory(module, daoSessionProvider);
    }
}
