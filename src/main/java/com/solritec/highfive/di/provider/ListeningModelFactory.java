/*
 * Supplies the ListeningModel from ListeningModule.provideModel.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.ListeningModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListeningModelFactory implements Factory<ListeningModel> {
  private final ListeningModule module;

  public ListeningModelFactory(ListeningModule module) {
    this.module = module;
  }

  @Override
  public ListeningModel get() {
    // The module creates a new DcdzResourceModel each time, so every get() returns a distinct
    // instance. The null check never fails for a freshly constructed object.
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListeningModelFactory create(ListeningModule module) {
    return new ListeningModelFactory(module);
  }

}
