package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.UpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateModelFactory implements Factory<UpdateRepository> {
  private final MagazineModule module;

  public UpdateModelFactory(MagazineModule module) {
    this.module = module;
  }

  @Override
  public UpdateRepository get() {
    // Each get() yields a new UpdateModel, so the update presenter and any other consumer hold
    // separate instances.
    return Preconditions.checkNotNull(
        module.provideUpdateModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UpdateModelFactory create(MagazineModule module) {
    return new UpdateModelFactory(module);
  }
}
