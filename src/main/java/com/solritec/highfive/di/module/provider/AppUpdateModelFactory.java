/*
 * Supplies an AppUpdateModel by calling UserCenterModule.createUpdateModel on every get. The
 * factory keeps no instance of its own, so each call returns whatever the module builds at that
 * moment.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.AppUpdateModel;

public final class AppUpdateModelFactory implements dagger.internal.Factory<AppUpdateModel> {

    private final UserCenterModule module;

    @Override
    public AppUpdateModel get() {
        return provide();
    }

    public AppUpdateModelFactory(UserCenterModule module) {
        this.module = module;
    }

    public AppUpdateModel provide() {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.createUpdateModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppUpdateModelFactory create(UserCenterModule module) {
        return new AppUpdateModelFactory(module);
    }

}
