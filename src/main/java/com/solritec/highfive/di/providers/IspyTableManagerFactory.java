/*
 * Supplies IspyTableManager instances by asking the injected provider for a DaoSession and passing
 * it to DatabaseModule.provideIspyTableManager. It shares the DaoSession binding with every other
 * table manager factory here.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.IspyTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IspyTableManagerFactory implements Factory<IspyTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public IspyTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public IspyTableManager get() {
        return provideIspyTableManager();
    }

    /**
     * Each get() repeats both steps: fetch the session, then build the manager through the module.
     * A null manager is rejected by checkNotNull with NullPointerException and the message.
     */
    public IspyTableManager provideIspyTableManager() {
        return Preconditions.checkNotNull(module.provideIspyTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IspyTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new IspyTableManagerFactory(module, daoSessionProvider);
    }
}
