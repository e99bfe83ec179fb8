/*
 * Builds the com.jalletia.devring.d.a.b value that DaoMasterFactory consumes from four inputs: the
 * Application, the database name, the database version and the array of DAO classes.
 * DatabaseNameFactory, DatabaseVersionFactory and DaoClassesFactory produce the last three from a
 * DatabaseModule. get() reads every provider afresh and passes the values to
 * DatabaseModule.provideDatabaseHelper.
 */
package com.solritec.highfive.di.providers;

import android.app.Application;

import org.greenrobot.greendao.AbstractDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevRingConfigFactory implements Factory<com.jalletia.devring.d.a.b> {
    private final DatabaseModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<String> nameProvider;
    private final Provider<Integer> versionProvider;
    /**
     * Holds the generic array of DAO class types, as produced by DaoClassesFactory.
     */
    private final Provider<Class<? extends AbstractDao<?, ?>>[]> daoClassesProvider;

    public DevRingConfigFactory(DatabaseModule module,
                                Provider<Application> applicationProvider,
                                Provider<String> nameProvider,
                                Provider<Integer> versionProvider,
                                Provider<Class<? extends AbstractDao<?, ?>>[]> daoClassesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.nameProvider = nameProvider;
        this.versionProvider = versionProvider;
        this.daoClassesProvider = daoClassesProvider;
    }

    @Override
    public com.jalletia.devring.d.a.b get() {
        return provideDevRingConfig();
    }

    public com.jalletia.devring.d.a.b provideDevRingConfig() {
        // Java evaluates the arguments left to right, so the application, name, version and DAO
        // class providers are called in that order before the module method runs. An exception in
        // any of them stops the ones after it, and a null result from the module throws
        // NullPointerException with the message.
        return Preconditions.checkNotNull(
                module.provideDatabaseHelper(
                        applicationProvider.get(),
                        nameProvider.get(),
                        versionProvider.get(),
                        daoClassesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DevRingConfigFactory create(DatabaseModule module,
                                              Provider<Application> applicationProvider,
                                              Provider<String> nameProvider,
                                              Provider<Integer> versionProvider,
                                              Provider<Class<? extends AbstractDao<?, ?>>[]> daoClassesProvider) {
        return new DevRingConfigFactory(module, applicationProvider, nameProvider, versionProvider, daoClassesProvider);
    }
}
