package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ErrorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorViewFactory implements Factory<ErrorView> {
  private final ActivityModule module;

  public ErrorViewFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ErrorView get() {
    // A null from ActivityModule.getView() throws NullPointerException here rather than injecting
    // a null ErrorView.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ErrorViewFactory create(ActivityModule module) {
    return new ErrorViewFactory(module);
  }
}
