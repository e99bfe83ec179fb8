/*
 * Supplies a PersonModel on demand by asking the held ActivityModule for one on each get call, and
 * throws NullPointerException with a fixed message if the module returns null.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.PersonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModelFactory implements Factory {
  private final ActivityModule module;

  public AppModelFactory(ActivityModule module) {
    this.module = module;
  }

  public PersonModel provideModel() {
    return Preconditions.checkNotNull(module.provideDetailModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public static AppModelFactory create(ActivityModule module) {
    return new AppModelFactory(module);
  }
}
