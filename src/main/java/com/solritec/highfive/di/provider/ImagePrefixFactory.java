package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.AppConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImagePrefixFactory implements Factory<String> {
  private final ShareModule module;

  private final Provider<AppConfigHelper> sourceProvider;

  public ImagePrefixFactory(ShareModule module, Provider<AppConfigHelper> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public String get() {
    // Yields getWordEvaluatePath() plus "/", so "/data/eval" becomes "/data/eval/"; ShareModule's
    // concatenation never returns null.
    return Preconditions.checkNotNull(
        module.provideImagePrefix(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImagePrefixFactory create(ShareModule module, Provider<AppConfigHelper> sourceProvider) {
    return new ImagePrefixFactory(module, sourceProvider);
  }
}
