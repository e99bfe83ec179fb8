/*
 * Supplies LdbpTableManager instances. It draws a DaoSession from the injected provider and passes
 * it to DatabaseModule.provideLdbpTableManager, so it depends on the DaoMaster and DaoSession
 * factories upstream.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.LdbpTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LdbpTableManagerFactory implements Factory<LdbpTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public LdbpTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public LdbpTableManager get() {
        return provideLdbpTableManager();
    }

    /**
     * The session provider is called first on every call, and its exceptions propagate unchanged.
     * If the module returns null, NullPointerException is thrown with the message rather than
     * returning null.
     */
    public LdbpTableManager provideLdbpTableManager() {
        return Preconditions.checkNotNull(module.provideLdbpTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LdbpTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new LdbpTableManagerFactory(module, daoSessionProvider);
    }
}
