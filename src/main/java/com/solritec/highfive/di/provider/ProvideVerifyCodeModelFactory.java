/*
 * Supplies the VerifyCodeModel from FragmentModule's provideVerifyCodeModel. get() just forwards
 * to provideVerifyCodeModel(), which asks the module on every call without caching.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ProvideVerifyCodeModelFactory implements Factory<VerifyCodeModel> {
  private final FragmentModule module;

  @Override
  public VerifyCodeModel get() {
    return provideVerifyCodeModel();
  }

  public ProvideVerifyCodeModelFactory(FragmentModule module) {
    this.module = module;
  }

  public VerifyCodeModel provideVerifyCodeModel() {
    // The module's answer passes a null check: null throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideVerifyCodeModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideVerifyCodeModelFactory create(FragmentModule module) {
    return new ProvideVerifyCodeModelFactory(module);
  }
}
