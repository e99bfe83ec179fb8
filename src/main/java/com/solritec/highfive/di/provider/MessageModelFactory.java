/*
 * Supplies MessageModel values by calling MessageModule.provideModel, which constructs a new
 * ReadingRecordModel per call; the result is null-checked and returned as Object through the
 * Factory interface.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModelFactory implements Factory {
  private final MessageModule module;

  public MessageModelFactory(MessageModule module) {
    this.module = module;
  }

  public MessageModel provideModel() {
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public static MessageModelFactory create(MessageModule module) {
    return new MessageModelFactory(module);
  }
}
