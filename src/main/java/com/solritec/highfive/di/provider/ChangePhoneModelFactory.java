/*
 * Adapts FragmentModule.provideModel to a Factory and rejects a null result.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.ChangePhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ChangePhoneModelFactory implements Factory<ChangePhoneModel> {
  private final FragmentModule module;

  @Override
  public ChangePhoneModel get() {
    return provideChangePhoneModel();
  }

  public ChangePhoneModelFactory(FragmentModule module) {
    this.module = module;
  }

  /**
   * Not cached: each call asks the module again, and FragmentModule.provideModel builds a new
   * BindPhoneModel every time. A null result would throw NullPointerException with this message.
   */
  public ChangePhoneModel provideChangePhoneModel() {
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangePhoneModelFactory create(FragmentModule module) {
    return new ChangePhoneModelFactory(module);
  }
}
