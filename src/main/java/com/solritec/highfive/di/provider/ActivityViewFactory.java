/*
 * Hands out the activity view held by PresenterModule and throws rather than returning null.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ActivityView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityViewFactory implements Factory<ActivityView> {
  private final PresenterModule module;

  public ActivityViewFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ActivityView get() {
    // Each call goes back to the module, which casts its stored LessonView. A view that is not
    // also an ActivityView fails here with a ClassCastException.
    return Preconditions.checkNotNull(module.getActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityViewFactory create(PresenterModule module) {
    return new ActivityViewFactory(module);
  }

}
