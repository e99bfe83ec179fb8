/*
 * Provides YlxxResourceModel values by calling YlxxResourceModule.provideModel on each get; the
 * module builds a new ResourceModel each time, so instances are not shared, and the result is
 * null-checked.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.YlxxResourceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YlxxResourceModelFactory implements Factory {
  private final YlxxResourceModule module;

  public YlxxResourceModelFactory(YlxxResourceModule module) {
    this.module = module;
  }

  public YlxxResourceModel provideModel() {
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public static YlxxResourceModelFactory create(YlxxResourceModule module) {
    return new YlxxResourceModelFactory(module);
  }
}
