/*
 * Supplies the AddChildModel from PresenterModule.provideModel and rejects a null result.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.AddChildModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddChildModelFactory implements Factory<AddChildModel> {
  private final PresenterModule module;

  public AddChildModelFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AddChildModel get() {
    // The module builds a new ProfileModel on every call, so each get() yields a separate instance
    // rather than a shared one.
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddChildModelFactory create(PresenterModule module) {
    return new AddChildModelFactory(module);
  }

}
