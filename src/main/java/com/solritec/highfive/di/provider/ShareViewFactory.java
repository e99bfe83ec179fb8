package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.AccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareViewFactory implements Factory<AccountView> {
  private final ShareModule module;

  public ShareViewFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public AccountView get() {
    // Hands out the AccountView ShareModule was built with; a null view throws
    // NullPointerException on every get().
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareViewFactory create(ShareModule module) {
    return new ShareViewFactory(module);
  }
}
