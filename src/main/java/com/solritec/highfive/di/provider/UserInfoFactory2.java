package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UserInfo from MagazineModule, reading UserManager's local user info on every get(); a
 * null result throws NullPointerException instead of injecting null.
 */
public final class UserInfoFactory2 implements Factory<UserInfo> {
  private final MagazineModule module;

  private final Provider<UserManager> userProvider;

  public UserInfoFactory2(MagazineModule module, Provider<UserManager> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public UserInfo get() {
    return Preconditions.checkNotNull(
        module.provideUserInfo(userProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoFactory2 create(MagazineModule module, Provider<UserManager> userProvider) {
    return new UserInfoFactory2(module, userProvider);
  }
}
