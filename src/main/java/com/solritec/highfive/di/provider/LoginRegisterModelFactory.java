/*
 * Supplies LoginRegisterModel instances through LoginRegisterModule.provideModel, which constructs
 * a new RegisterModel per call, so every get returns a distinct model; a null from the module
 * would raise NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.LoginRegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginRegisterModelFactory implements Factory {
  private final LoginRegisterModule module;

  public LoginRegisterModelFactory(LoginRegisterModule module) {
    this.module = module;
  }

  public LoginRegisterModel provideModel() {
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public static LoginRegisterModelFactory create(LoginRegisterModule module) {
    return new LoginRegisterModelFactory(module);
  }
}
