package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.UpdateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateViewFactory implements Factory<UpdateView> {
  private final MagazineModule module;

  public UpdateViewFactory(MagazineModule module) {
    this.module = module;
  }

  @Override
  public UpdateView get() {
    // Goes through the cast in provideUpdateView, so get() throws ClassCastException if the home
    // view is not also an UpdateView.
    return Preconditions.checkNotNull(
        module.provideUpdateView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UpdateViewFactory create(MagazineModule module) {
    return new UpdateViewFactory(module);
  }
}
