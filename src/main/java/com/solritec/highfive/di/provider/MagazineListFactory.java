package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.entity.res.MagazineRes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MagazineListFactory implements Factory<List<MagazineRes>> {
  private final MagazineModule module;

  public MagazineListFactory(MagazineModule module) {
    this.module = module;
  }

  @Override
  public List<MagazineRes> get() {
    // Every get() returns a new empty ArrayList, so lists injected through this factory are never
    // shared between consumers.
    return Preconditions.checkNotNull(
        module.provideMagazines(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MagazineListFactory create(MagazineModule module) {
    return new MagazineListFactory(module);
  }
}
