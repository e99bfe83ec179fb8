/*
 * Supplies the ReportView from LoginModule.provideView through the Factory interface, checking
 * each returned value and throwing NullPointerException with the fixed message when the module
 * yields null.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory implements Factory {
  private final LoginModule module;

  public LoginViewFactory(LoginModule module) {
    this.module = module;
  }

  public ReportView provideView() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }

  public static LoginViewFactory create(LoginModule module) {
    return new LoginViewFactory(module);
  }
}
