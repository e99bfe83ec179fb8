/*
 * Supplies the ReadingModel from ApiModule.provideModel.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.ReadingModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingModelFactory implements Factory<ReadingModel> {
  private final ApiModule module;

  public ReadingModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ReadingModel get() {
    // ApiModule builds a new LdbpResourceModel each time, so each call returns a separate model
    // and the null check cannot fail.
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReadingModelFactory create(ApiModule module) {
    return new ReadingModelFactory(module);
  }

}
