package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.ShareHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareHelperFactory implements Factory<ShareHelper> {
  private final ShareModule module;

  public ShareHelperFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public ShareHelper get() {
    // Each get() creates a new ShareHelper, so consumers never share one through this factory.
    return Preconditions.checkNotNull(
        module.provideShareHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareHelperFactory create(ShareModule module) {
    return new ShareHelperFactory(module);
  }
}
