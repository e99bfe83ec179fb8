/*
 * Supplies YlxxTableManager instances by fetching a DaoSession from the injected provider and
 * passing it to DatabaseModule.provideYlxxTableManager. It sits downstream of DaoSessionFactory
 * like every other table manager factory in this package.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.YlxxTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YlxxTableManagerFactory implements Factory<YlxxTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public YlxxTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public YlxxTableManager get() {
        return provideYlxxTableManager();
    }

    /**
     * The session is obtained before the manager is built, on every call, with nothing kept
     * between calls. Provider exceptions propagate, and a null manager raises NullPointerException
     * with the message.
     */
    public YlxxTableManager provideYlxxTableManager() {
        return Preconditions.checkNotNull(module.provideYlxxTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static YlxxTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new YlxxTableManagerFactory(module, daoSessionProvider);
    }
}
