/*
 * Supplies the SettingModel created by PresenterModule.provideSettingModel.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.SettingModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModelFactory implements Factory<SettingModel> {
  private final PresenterModule module;

  public SettingModelFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingModel get() {
    // Each call makes a new SettingModelImpl from the module's view cast to Context. A view that
    // is not a Context throws a ClassCastException here.
    return Preconditions.checkNotNull(module.provideSettingModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingModelFactory create(PresenterModule module) {
    return new SettingModelFactory(module);
  }

}
