/*
 * Returns the single MessageListView stored in MessageListModule on every get, so all consumers
 * share that view object; a module created with a null view causes get to throw
 * NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.MessageListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageListViewFactory implements Factory {
  private final MessageListModule module;

  public MessageListViewFactory(MessageListModule module) {
    this.module = module;
  }

  public MessageListView provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }

  public static MessageListViewFactory create(MessageListModule module) {
    return new MessageListViewFactory(module);
  }
}
