/*
 * Builds the DaoSession that every table manager factory in this package depends on. It asks the
 * DaoMaster provider for a master and passes it to DatabaseModule.provideDaoSession.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoMaster;
import com.solritec.highfive.mvp.model.db.DaoSession;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoSessionFactory implements Factory<DaoSession> {
    private final DatabaseModule module;
    private final Provider<DaoMaster> daoMasterProvider;

    public DaoSessionFactory(DatabaseModule module, Provider<DaoMaster> daoMasterProvider) {
        this.module = module;
        this.daoMasterProvider = daoMasterProvider;
    }

    @Override
    public DaoSession get() {
        return provideDaoSession();
    }

    /**
     * This class does no caching, so each call goes through the providers and the module again.
     * Whether the master or session is shared depends on them, not on this factory.
     */
    public DaoSession provideDaoSession() {
        return Preconditions.checkNotNull(module.provideDaoSession(daoMasterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DaoSessionFactory create(DatabaseModule module, Provider<DaoMaster> daoMasterProvider) {
        return new DaoSessionFactory(module, daoMasterProvider);
    }
}
