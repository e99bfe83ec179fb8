package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.AppUpdateModel;

public final class AppUpdateModelFactory implements a.a.b {

    private final UserCenterModule module;

    @Override
    public Object b() {
        return provide();
    }

    public AppUpdateModelFactory(UserCenterModule module) {
        this.module = module;
    }

    public AppUpdateModel provide() {
        // Each call yields a new UpdateModel because the module does not cache one; null is not
        // allowed.
        return a.a.d.a(module.createUpdateModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppUpdateModelFactory create(UserCenterModule module) {
        return new AppUpdateModelFactory(module);
    }

}
