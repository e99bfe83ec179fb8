package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.AppConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoPrefixFactory implements Factory<String> {
  private final ShareModule module;

  private final Provider<AppConfigHelper> sourceProvider;

  public VideoPrefixFactory(ShareModule module, Provider<AppConfigHelper> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public String get() {
    // The result is getEvaluateMergePath() plus "/"; ShareModule's concatenation never returns
    // null, and a null path yields "null/".
    return Preconditions.checkNotNull(
        module.provideVideoPrefix(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoPrefixFactory create(
      ShareModule module, Provider<AppConfigHelper> sourceProvider) {
    return new VideoPrefixFactory(module, sourceProvider);
  }
}
