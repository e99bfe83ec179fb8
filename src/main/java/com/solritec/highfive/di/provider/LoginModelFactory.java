/*
 * Hands out a PersonModel through the Dagger Factory interface by passing each get call on to
 * LoginModule.provideModel, and rejects a null result with a NullPointerException instead of
 * returning it.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.PersonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModelFactory implements Factory {
  private final LoginModule module;

  public LoginModelFactory(LoginModule module) {
    this.module = module;
  }

  public PersonModel provideModel() {
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public static LoginModelFactory create(LoginModule module) {
    return new LoginModelFactory(module);
  }
}
