package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ListeningView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ViewFactory implements Factory<ListeningView> {
  private final ListeningModule module;

  @Override
  public ListeningView get() {
    return provideView();
  }

  public ViewFactory(ListeningModule module) {
    this.module = module;
  }

  /**
   * Returns the view held by ListeningModule. A null view throws NullPointerException here
   * instead of later in the presenter.
   */
  public ListeningView provideView() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewFactory create(ListeningModule module) {
    return new ViewFactory(module);
  }
}
