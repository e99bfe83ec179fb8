package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModelFactory implements Factory<HomeRepository> {
  private final MagazineModule module;

  public HomeModelFactory(MagazineModule module) {
    this.module = module;
  }

  @Override
  public HomeRepository get() {
    // Each get() returns a new HomeModel from MagazineModule; the null check guards the module's
    // return value.
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModelFactory create(MagazineModule module) {
    return new HomeModelFactory(module);
  }
}
