/*
 * Provides RankModel objects through the Factory interface, calling RankModule.provideModel on
 * each get so each caller gets a new RankScoreModel; a null result would throw
 * NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.RankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankModelFactory implements Factory {
  private final RankModule module;

  public RankModelFactory(RankModule module) {
    this.module = module;
  }

  public RankModel provideModel() {
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public static RankModelFactory create(RankModule module) {
    return new RankModelFactory(module);
  }
}
