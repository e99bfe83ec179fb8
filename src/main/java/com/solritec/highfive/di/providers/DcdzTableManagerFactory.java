/*
 * Supplies DcdzTableManager instances by taking a DaoSession from the injected provider and
 * handing it to DatabaseModule.provideDcdzTableManager. It sits at the end of the chain that runs
 * from the database name, version and DAO classes through DaoMaster and DaoSession.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.DcdzTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DcdzTableManagerFactory implements Factory<DcdzTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public DcdzTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public DcdzTableManager get() {
        return provideDcdzTableManager();
    }

    /**
     * The session is requested before the module call on every get(), so any exception from the
     * session provider propagates out of here. A null manager throws NullPointerException with the
     * message.
     */
    public DcdzTableManager provideDcdzTableManager() {
        return Preconditions.checkNotNull(module.provideDcdzTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DcdzTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new DcdzTableManagerFactory(module, daoSessionProvider);
    }
}
