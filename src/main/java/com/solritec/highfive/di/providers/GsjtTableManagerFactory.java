/*
 * Supplies GsjtTableManager instances by asking the injected provider for a DaoSession and passing
 * it to DatabaseModule.provideGsjtTableManager. Like the other table manager factories, it relies
 * on the session chain built from DaoMaster.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.GsjtTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsjtTableManagerFactory implements Factory<GsjtTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public GsjtTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public GsjtTableManager get() {
        return provideGsjtTableManager();
    }

    /**
     * The session provider runs first on every call, and this class caches nothing, so repeated
     * get() calls repeat both steps. A null manager from the module raises NullPointerException
     * with the message.
     */
    public GsjtTableManager provideGsjtTableManager() {
        return Preconditions.checkNotNull(module.provideGsjtTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GsjtTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new GsjtTableManagerFactory(module, daoSessionProvider);
    }
}
