/*
 * Hands out the ResultView kept in ScoreModule; each get returns that same stored object, and if
 * the module holds null, get throws NullPointerException instead.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreViewFactory implements Factory {
  private final ScoreModule module;

  public ScoreViewFactory(ScoreModule module) {
    this.module = module;
  }

  public ResultView provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }

  public static ScoreViewFactory create(ScoreModule module) {
    return new ScoreViewFactory(module);
  }
}
