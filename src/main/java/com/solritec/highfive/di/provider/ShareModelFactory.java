package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.impl.ShareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModelFactory implements Factory<ShareModel> {
  private final ShareModule module;

  public ShareModelFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public ShareModel get() {
    // Each get() returns a new DcrzResourceModel from ShareModule; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareModelFactory create(ShareModule module) {
    return new ShareModelFactory(module);
  }
}
