/*
 * Supplies a UserInfoModel through UserCenterModule.createModel, which builds a new
 * UserInfoModelImpl each call. With nothing cached here, every get returns a separate model.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.UserInfoModel;

public final class UserCenterModelFactory implements dagger.internal.Factory<UserInfoModel> {

    private final UserCenterModule module;

    @Override
    public UserInfoModel get() {
        return provide();
    }

    public UserCenterModelFactory(UserCenterModule module) {
        this.module = module;
    }

    public UserInfoModel provide() {
        // A null result throws a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserCenterModelFactory create(UserCenterModule module) {
        return new UserCenterModelFactory(module);
    }

}
