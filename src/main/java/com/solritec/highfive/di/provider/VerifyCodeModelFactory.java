/*
 * Wraps LoginRegisterModule.provideVerifyCodeModel as a Factory.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyCodeModelFactory implements Factory {
  private final LoginRegisterModule module;

  public VerifyCodeModelFactory(LoginRegisterModule module) {
    this.module = module;
  }

  /**
   * Calls the module on each request and throws NullPointerException with this message if it
   * returns null.
   */
  public VerifyCodeModel provideVerifyCodeModel() {
    return Preconditions.checkNotNull(module.provideVerifyCodeModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideVerifyCodeModel();
  }

  public static VerifyCodeModelFactory create(LoginRegisterModule module) {
    return new VerifyCodeModelFactory(module);
  }
}
