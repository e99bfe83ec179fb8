/*
 * Provides MessageListModel objects by calling MessageListModule.provideModel on each get; that
 * module builds a new StatisticsModel per call, so callers never share a model through this
 * factory, and nulls are rejected.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.MessageListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageListModelFactory implements Factory {
  private final MessageListModule module;

  public MessageListModelFactory(MessageListModule module) {
    this.module = module;
  }

  public MessageListModel provideModel() {
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public static MessageListModelFactory create(MessageListModule module) {
    return new MessageListModelFactory(module);
  }
}
