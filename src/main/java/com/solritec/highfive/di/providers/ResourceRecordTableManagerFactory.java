/*
 * Supplies ResourceRecordTableManager instances by asking the injected provider for a DaoSession
 * and passing it to DatabaseModule.provideResourceRecordTableManager. Like the other table manager
 * factories, it builds on DaoSessionFactory, which in turn needs DaoMaster and the
 * DevRingConfigFactory output.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.ResourceRecordTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceRecordTableManagerFactory implements Factory<ResourceRecordTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public ResourceRecordTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public ResourceRecordTableManager get() {
        return provideResourceRecordTableManager();
    }

    /**
     * Each get() fetches a session and then calls the module, with nothing stored between calls.
     * Any exception from the session provider propagates out, and a null manager is rejected with
     * NullPointerException and the message.
     */
    public ResourceRecordTableManager provideResourceRecordTableManager() {
        return Preconditions.checkNotNull(module.provideResourceRecordTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ResourceRecordTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new ResourceRecordTableManagerFactory(module, daoSessionProvider);
    }
}
