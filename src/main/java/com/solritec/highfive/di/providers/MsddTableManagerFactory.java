/*
 * Supplies MsddTableManager instances by fetching a DaoSession from the injected provider and
 * handing it to DatabaseModule.provideMsddTableManager. The session comes from DaoSessionFactory's
 * chain over DaoMaster.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.MsddTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsddTableManagerFactory implements Factory<MsddTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public MsddTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public MsddTableManager get() {
        return provideMsddTableManager();
    }

    /**
     * Both steps run on every get() in a fixed order: session first, then manager. Nothing is
     * cached, and a null manager throws NullPointerException with the message.
     */
    public MsddTableManager provideMsddTableManager() {
        return Preconditions.checkNotNull(module.provideMsddTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MsddTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new MsddTableManagerFactory(module, daoSessionProvider);
    }
}
