/*
 * Hands out the NoticeView stored in FragmentModule as a Factory.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.NoticeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class NoticeViewFactory implements Factory<NoticeView> {
  private final FragmentModule module;

  @Override
  public NoticeView get() {
    return provideNoticeView();
  }

  public NoticeViewFactory(FragmentModule module) {
    this.module = module;
  }

  /**
   * Returns the same view object on every call, since the module only returns its field. A module
   * built with null makes this throw NullPointerException.
   */
  public NoticeView provideNoticeView() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoticeViewFactory create(FragmentModule module) {
    return new NoticeViewFactory(module);
  }
}
