/*
 * Returns the ScoreBoardView held by YlxxResourceModule on every get, so all consumers share that
 * single view object; a module constructed with a null view makes get throw NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ScoreBoardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YlxxResourceViewFactory implements Factory {
  private final YlxxResourceModule module;

  public YlxxResourceViewFactory(YlxxResourceModule module) {
    this.module = module;
  }

  public ScoreBoardView provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }

  public static YlxxResourceViewFactory create(YlxxResourceModule module) {
    return new YlxxResourceViewFactory(module);
  }
}
