/*
 * Exposes the StudyView captured by LoginRegisterModule as an injectable value; every get returns
 * that same stored object, and a module built with a null view makes get throw
 * NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.StudyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginRegisterViewFactory implements Factory {
  private final LoginRegisterModule module;

  public LoginRegisterViewFactory(LoginRegisterModule module) {
    this.module = module;
  }

  public StudyView provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }

  public static LoginRegisterViewFactory create(LoginRegisterModule module) {
    return new LoginRegisterViewFactory(module);
  }
}
