/*
 * Supplies HdspTableManager instances by fetching a DaoSession from the injected provider and
 * passing it to DatabaseModule.provideHdspTableManager. The session itself comes from the
 * DaoMaster and DevRingConfigFactory chain.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.HdspTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HdspTableManagerFactory implements Factory<HdspTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public HdspTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public HdspTableManager get() {
        return provideHdspTableManager();
    }

    /**
     * The provider is called anew on every get(), and nothing is cached here. If the module
     * returns null, checkNotNull throws NullPointerException with the message instead of handing
     * null to the caller.
     */
    public HdspTableManager provideHdspTableManager() {
        return Preconditions.checkNotNull(module.provideHdspTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HdspTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new HdspTableManagerFactory(module, daoSessionProvider);
    }
}
