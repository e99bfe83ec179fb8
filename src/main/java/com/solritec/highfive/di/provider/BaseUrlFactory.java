/*
 * Supplies a String that ApiModule.provideBaseUrl computes from the AppConfigHelper the provider
 * returns.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.AppConfigHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseUrlFactory implements Factory<String> {
  private final ApiModule module;
  private final Provider<AppConfigHelper> modelProvider;

  public BaseUrlFactory(ApiModule module, Provider<AppConfigHelper> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public String get() {
    // Every call reads the path from AppConfigHelper again rather than keeping an earlier string.
    // The result always ends in a slash, so the null check never triggers.
    return Preconditions.checkNotNull(module.provideBaseUrl(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseUrlFactory create(ApiModule module, Provider<AppConfigHelper> modelProvider) {
    return new BaseUrlFactory(module, modelProvider);
  }

}
