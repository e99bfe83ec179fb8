/*
 * Resolves a UserInfo by fetching a UserManager from its provider and passing it to
 * RankModule.extractUserInfo, which returns the manager's local user info; each get repeats both
 * steps rather than keeping an earlier result.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoFactory3 implements Factory {
  private final javax.inject.Provider<UserManager> modelProvider;
  private final RankModule module;

  public UserInfoFactory3(RankModule module,
                         javax.inject.Provider<UserManager> modelProvider) {
                         this.module = module;
    this.modelProvider = modelProvider;
  }

  public UserInfo provideUserInfo() {
    // A null local user info makes get throw NullPointerException rather than returning null.
    return Preconditions.checkNotNull(module.extractUserInfo(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideUserInfo();
  }

  public static UserInfoFactory3 create(RankModule module,
                                       javax.inject.Provider<UserManager> modelProvider) {
    return new UserInfoFactory3(module, modelProvider);
  }
}
