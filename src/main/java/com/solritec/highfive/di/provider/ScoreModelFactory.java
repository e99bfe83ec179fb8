/*
 * Supplies contract ScoreModel instances by calling ScoreModule.provideModel on each get, which
 * builds a new mvp.model.ScoreModel each time; the value is null-checked before being returned.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.ScoreModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreModelFactory implements Factory {
  private final ScoreModule module;

  public ScoreModelFactory(ScoreModule module) {
    this.module = module;
  }

  public ScoreModel provideModel() {
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public static ScoreModelFactory create(ScoreModule module) {
    return new ScoreModelFactory(module);
  }
}
