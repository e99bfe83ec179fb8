/*
 * Supplies IspySubTableManager instances. It takes a DaoSession from the injected provider and
 * hands it to DatabaseModule.provideIspySubTableManager, so it is built from the same DaoSession
 * binding as IspyTableManagerFactory.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.IspySubTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IspySubTableManagerFactory implements Factory<IspySubTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public IspySubTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public IspySubTableManager get() {
        return provideIspySubTableManager();
    }

    /**
     * The session is obtained before the module builds the manager, on every call, with nothing
     * cached in between. An exception from the session provider propagates, and a null manager
     * becomes NullPointerException with the message.
     */
    public IspySubTableManager provideIspySubTableManager() {
        return Preconditions.checkNotNull(module.provideIspySubTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IspySubTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new IspySubTableManagerFactory(module, daoSessionProvider);
    }
}
