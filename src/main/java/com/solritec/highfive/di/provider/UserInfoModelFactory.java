/*
 * Supplies a UserInfo object by passing the UserManager from its provider to
 * UserCenterModule.getUserInfo.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.di.module.provider.UserCenterModule;

import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserInfoModelFactory implements Factory<UserInfo> {
  private final UserCenterModule module;
  private final Provider<UserManager> modelProvider;

  public UserInfoModelFactory(UserCenterModule module, Provider<UserManager> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfo get() {
    // A fresh UserManager lookup and module call happen on every get(), so the result is not
    // cached here. A null UserInfo becomes a NullPointerException carrying this message rather
    // than being injected.
    return Preconditions.checkNotNull(module.getUserInfo(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoModelFactory create(UserCenterModule module, Provider<UserManager> modelProvider) {
    return new UserInfoModelFactory(module, modelProvider);
  }

}
