/*
 * Creates a MessagePresenter per get call: the MessageView and MessageModel providers are queried,
 * their results go to MessageModule.providePresenter, and a null presenter becomes a
 * NullPointerException carrying the fixed message.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.MessageModel;
import com.solritec.highfive.mvp.presenter.MessagePresenter;
import com.solritec.highfive.mvp.view.contract.MessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePresenterFactory implements Factory {
  /**
   * Storing providers rather than instances lets each presenter request resolve its view and model
   * at call time.
   */
  private final javax.inject.Provider<MessageView> viewProvider;
  private final javax.inject.Provider<MessageModel> modelProvider;
  private final MessageModule module;

  public MessagePresenterFactory(MessageModule module,
                          javax.inject.Provider<MessageView> viewProvider,
                          javax.inject.Provider<MessageModel> modelProvider) {
                          this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public MessagePresenter providePresenter() {
    // The view provider runs before the model provider because Java evaluates method arguments
    // left to right; an exception from either provider propagates out of get unchanged.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public static MessagePresenterFactory create(MessageModule module,
                                        javax.inject.Provider<MessageView> viewProvider,
                                        javax.inject.Provider<MessageModel> modelProvider) {
    return new MessagePresenterFactory(module, viewProvider, modelProvider);
  }
}
