/*
 * Hands out the LessonView held by PresenterModule.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.LessonView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonViewFactory implements Factory<LessonView> {
  private final PresenterModule module;

  public LessonViewFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LessonView get() {
    // Every call returns the same view object, the one given to the module's constructor. A module
    // built with null makes this throw a NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LessonViewFactory create(PresenterModule module) {
    return new LessonViewFactory(module);
  }

}
