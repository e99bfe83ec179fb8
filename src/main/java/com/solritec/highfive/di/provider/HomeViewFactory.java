package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory implements Factory<HomeView> {
  private final MagazineModule module;

  public HomeViewFactory(MagazineModule module) {
    this.module = module;
  }

  @Override
  public HomeView get() {
    // Returns the view MagazineModule was constructed with; a null view throws
    // NullPointerException on get().
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeViewFactory create(MagazineModule module) {
    return new HomeViewFactory(module);
  }
}
