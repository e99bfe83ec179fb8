/*
 * Supplies the local UserInfo by fetching a UserManager from its provider and passing it to
 * ApiModule.provideUserInfo.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiUserInfoFactory implements Factory<UserInfo> {
  private final ApiModule module;
  private final Provider<UserManager> modelProvider;

  public ApiUserInfoFactory(ApiModule module, Provider<UserManager> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfo get() {
    // The user is read anew on each call rather than cached. If UserManager returns no local user,
    // checkNotNull throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.provideUserInfo(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiUserInfoFactory create(ApiModule module, Provider<UserManager> modelProvider) {
    return new ApiUserInfoFactory(module, modelProvider);
  }

}
