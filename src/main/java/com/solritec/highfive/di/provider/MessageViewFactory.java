/*
 * Serves the MessageView held by MessageModule; since getView returns the stored field, every get
 * yields the same object, and a null view makes get throw NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.MessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageViewFactory implements Factory {
  private final MessageModule module;

  public MessageViewFactory(MessageModule module) {
    this.module = module;
  }

  public MessageView provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }

  public static MessageViewFactory create(MessageModule module) {
    return new MessageViewFactory(module);
  }
}
