/*
 * Supplies QzyxRecordTableManager instances. It takes a DaoSession from the injected provider and
 * gives it to DatabaseModule.provideQzyxRecordTableManager, placing it at the end of the database
 * chain that starts with the name, version and DAO class bindings.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.QzyxRecordTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QzyxRecordTableManagerFactory implements Factory<QzyxRecordTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public QzyxRecordTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public QzyxRecordTableManager get() {
        return provideQzyxRecordTableManager();
    }

    /**
     * The session is obtained on every call before the module builds the manager, and this class
     * keeps neither. An exception from the provider propagates, and a null manager becomes
     * NullPointerException with the message.
     */
    public QzyxRecordTableManager provideQzyxRecordTableManager() {
        return Preconditions.checkNotNull(module.provideQzyxRecordTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static QzyxRecordTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new QzyxRecordTableManagerFactory(module, daoSessionProvider);
    }
}
