/*
 * Provides UserInfo by passing UserModule.provideUserInfo a UserManager fetched from its provider
 * on each get(). A null result is refused.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUserInfoFactory implements Factory<UserInfo> {
    private final UserModule module;
    private final Provider<UserManager> modelProvider;

    public AppUserInfoFactory(UserModule module, Provider<UserManager> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public UserInfo get() {
        // The UserManager is requested before the module call, so a failing provider stops the
        // lookup before UserModule is touched. A null UserInfo throws NullPointerException.
        return Preconditions.checkNotNull(this.module.provideUserInfo(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppUserInfoFactory create(UserModule module, Provider<UserManager> modelProvider) {
        return new AppUserInfoFactory(module, modelProvider);
    }
}
