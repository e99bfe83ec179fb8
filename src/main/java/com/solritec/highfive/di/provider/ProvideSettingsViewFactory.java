/*
 * Supplies the SettingsView that FragmentModule's provideVerifyCodeView returns. get() and
 * provideSettingsView() give the same result and ask the module on every call.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ProvideSettingsViewFactory implements Factory<SettingsView> {
  private final FragmentModule module;

  @Override
  public SettingsView get() {
    return provideSettingsView();
  }

  public ProvideSettingsViewFactory(FragmentModule module) {
    this.module = module;
  }

  public SettingsView provideSettingsView() {
    // A null from the module becomes a NullPointerException with the message below, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideVerifyCodeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSettingsViewFactory create(FragmentModule module) {
    return new ProvideSettingsViewFactory(module);
  }
}
