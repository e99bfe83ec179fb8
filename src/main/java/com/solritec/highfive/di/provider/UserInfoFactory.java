/*
 * Derives a UserInfo by handing the current UserManager from its provider to
 * ListeningModule.provideUserInfo.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserInfoFactory implements Factory<UserInfo> {
  private final ListeningModule module;

  private final Provider<UserManager> userModelProvider;

  @Override
  public UserInfo get() {
    return provideUserInfo();
  }

  public UserInfoFactory(
      ListeningModule module, Provider<UserManager> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  /**
   * The UserManager is fetched on every call, so each get() asks the module again rather than
   * reusing an earlier UserInfo. If the module returns a null UserInfo, this throws
   * NullPointerException with the message below.
   */
  public UserInfo provideUserInfo() {
    return Preconditions.checkNotNull(
        module.provideUserInfo(userModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoFactory create(
      ListeningModule module, Provider<UserManager> userModelProvider) {
    return new UserInfoFactory(module, userModelProvider);
  }
}
