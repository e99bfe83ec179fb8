/*
 * Exposes the ActivityModule's view, cast to SettingsView, as a Factory.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.SettingsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsViewFactory implements Factory<SettingsView> {
  private final ActivityModule module;

  public SettingsViewFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SettingsView get() {
    // Can fail in two ways: a ClassCastException from the cast inside provideFragmentView, or a
    // NullPointerException when the module's view is null.
    return Preconditions.checkNotNull(module.provideFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsViewFactory create(ActivityModule module) {
    return new SettingsViewFactory(module);
  }

}
