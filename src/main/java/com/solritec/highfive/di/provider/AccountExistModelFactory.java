package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.AccountExistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountExistModelFactory implements Factory<AccountExistRepository> {
  private final AccountExistModule module;

  public AccountExistModelFactory(AccountExistModule module) {
    this.module = module;
  }

  @Override
  public AccountExistRepository get() {
    // Each get() produces a new AccountExistModel via the module; a null return would throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountExistModelFactory create(AccountExistModule module) {
    return new AccountExistModelFactory(module);
  }
}
