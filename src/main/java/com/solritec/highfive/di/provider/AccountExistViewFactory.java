package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.PlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountExistViewFactory implements Factory<PlayerView> {
  private final AccountExistModule module;

  public AccountExistViewFactory(AccountExistModule module) {
    this.module = module;
  }

  @Override
  public PlayerView get() {
    // Returns the PlayerView given to AccountExistModule's constructor; a null view makes every
    // get() throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountExistViewFactory create(AccountExistModule module) {
    return new AccountExistViewFactory(module);
  }
}
