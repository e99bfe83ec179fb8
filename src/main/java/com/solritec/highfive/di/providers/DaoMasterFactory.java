/*
 * Produces the DaoMaster by passing the com.jalletia.devring.d.a.b value, which
 * DevRingConfigFactory builds, to DatabaseModule.provideDaoMaster. DaoSessionFactory in turn
 * builds sessions from this DaoMaster.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.db.DaoMaster;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoMasterFactory implements Factory<DaoMaster> {
    private final DatabaseModule module;
    /**
     * Despite its name, this field supplies a com.jalletia.devring.d.a.b value, not a Context.
     */
    private final Provider<com.jalletia.devring.d.a.b> contextProvider;

    public DaoMasterFactory(DatabaseModule module, Provider<com.jalletia.devring.d.a.b> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DaoMaster get() {
        return provideDaoMaster();
    }

    /**
     * contextProvider.get() runs before the module method on every call, and any exception it
     * throws propagates out of get(). If the module returns null, NullPointerException is thrown
     * with the message.
     */
    public DaoMaster provideDaoMaster() {
        return Preconditions.checkNotNull(module.provideDaoMaster(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DaoMasterFactory create(DatabaseModule module, Provider<com.jalletia.devring.d.a.b> contextProvider) {
        return new DaoMasterFactory(module, contextProvider);
    }
}
