/*
 * Supplies UpdateApkTableManager instances. It takes a DaoSession from the injected provider and
 * hands it to DatabaseModule.provideUpdateApkTableManager, so it relies on the same DaoMaster and
 * DaoSession chain as the other table manager factories.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoSession;
import com.solritec.highfive.mvp.model.db.tablemanager.UpdateApkTableManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateApkTableManagerFactory implements Factory<UpdateApkTableManager> {
    private final DatabaseModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public UpdateApkTableManagerFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        this.module = module;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public UpdateApkTableManager get() {
        return provideUpdateApkTableManager();
    }

    /**
     * The session provider runs first on every get(), and its exceptions propagate. This class
     * caches nothing, and a null manager from the module throws NullPointerException with the
     * message.
     */
    public UpdateApkTableManager provideUpdateApkTableManager() {
        return Preconditions.checkNotNull(module.provideUpdateApkTableManager(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UpdateApkTableManagerFactory create(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
        return new UpdateApkTableManagerFactory(module, daoSessionProvider);
    }
}
