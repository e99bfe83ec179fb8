package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UserInfo through ShareModule by reading UserManager's local user info on each get(); if
 * getLocalUserInfo() returns null, get() throws NullPointerException.
 */
public final class UserInfoProviderFactory implements Factory<UserInfo> {
  private final ShareModule module;

  private final Provider<UserManager> userProvider;

  public UserInfoProviderFactory(ShareModule module, Provider<UserManager> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public UserInfo get() {
    return Preconditions.checkNotNull(
        module.provideUserInfo(userProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoProviderFactory create(ShareModule module, Provider<UserManager> userProvider) {
    return new UserInfoProviderFactory(module, userProvider);
  }
}
