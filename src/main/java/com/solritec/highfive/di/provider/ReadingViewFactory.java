/*
 * Hands out the ReadingView stored in ApiModule.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ReadingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingViewFactory implements Factory<ReadingView> {
  private final ApiModule module;

  public ReadingViewFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ReadingView get() {
    // This is always the same object passed to the ApiModule constructor. If that object was null,
    // each call throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReadingViewFactory create(ApiModule module) {
    return new ReadingViewFactory(module);
  }

}
