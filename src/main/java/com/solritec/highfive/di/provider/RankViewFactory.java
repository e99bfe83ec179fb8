/*
 * Returns the RankView stored in RankModule on each get, so all injections share that one view; a
 * null stored view makes get throw NullPointerException with the fixed message.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.RankView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankViewFactory implements Factory {
  private final RankModule module;

  public RankViewFactory(RankModule module) {
    this.module = module;
  }

  public RankView provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }

  public static RankViewFactory create(RankModule module) {
    return new RankViewFactory(module);
  }
}
