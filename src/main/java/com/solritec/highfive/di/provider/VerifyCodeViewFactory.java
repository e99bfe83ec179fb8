/*
 * Supplies a SettingsView by asking LoginRegisterModule for its stored view cast to SettingsView;
 * the cast happens on every get, so a view lacking that interface fails with ClassCastException,
 * and a null view fails with NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyCodeViewFactory implements Factory {
  private final LoginRegisterModule module;

  public VerifyCodeViewFactory(LoginRegisterModule module) {
    this.module = module;
  }

  public SettingsView provideVerifyCodeView() {
    return Preconditions.checkNotNull(module.getVerifyCodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideVerifyCodeView();
  }

  public static VerifyCodeViewFactory create(LoginRegisterModule module) {
    return new VerifyCodeViewFactory(module);
  }
}
