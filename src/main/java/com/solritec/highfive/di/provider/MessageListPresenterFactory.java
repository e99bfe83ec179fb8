/*
 * Produces a new MessageListPresenter on each get by resolving a MessageListView and a
 * MessageListModel from its providers and passing them to MessageListModule.providePresenter; when
 * the model provider is MessageListModelFactory, each presenter receives its own StatisticsModel.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.MessageListModel;
import com.solritec.highfive.mvp.presenter.MessageListPresenter;
import com.solritec.highfive.mvp.view.contract.MessageListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageListPresenterFactory implements Factory {
  /**
   * Holding providers defers lookup of the view and model until a presenter is actually requested.
   */
  private final javax.inject.Provider<MessageListView> viewProvider;
  private final javax.inject.Provider<MessageListModel> modelProvider;
  private final MessageListModule module;

  public MessageListPresenterFactory(MessageListModule module,
                          javax.inject.Provider<MessageListView> viewProvider,
                          javax.inject.Provider<MessageListModel> modelProvider) {
                          this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public MessageListPresenter providePresenter() {
    // Left-to-right argument evaluation means the view is fetched before the model; a null
    // presenter would raise NullPointerException, though the module shown always returns a new
    // object.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public static MessageListPresenterFactory create(MessageListModule module,
                                        javax.inject.Provider<MessageListView> viewProvider,
                                        javax.inject.Provider<MessageListModel> modelProvider) {
    return new MessageListPresenterFactory(module, viewProvider, modelProvider);
  }
}
