/*
 * Creates a YlxxResourcePresenter on each get call by drawing a ScoreBoardView and a
 * YlxxResourceModel from the injected providers and passing them to
 * YlxxResourceModule.providePresenter; a null result raises NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.YlxxResourceModel;
import com.solritec.highfive.mvp.presenter.YlxxResourcePresenter;
import com.solritec.highfive.mvp.view.contract.ScoreBoardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YlxxResourcePresenterFactory implements Factory {
  /**
   * Providers are held so the view and model are looked up only when get runs, not when the
   * factory is created.
   */
  private final javax.inject.Provider<ScoreBoardView> viewProvider;
  private final javax.inject.Provider<YlxxResourceModel> modelProvider;
  private final YlxxResourceModule module;

  public YlxxResourcePresenterFactory(YlxxResourceModule module,
                          javax.inject.Provider<ScoreBoardView> viewProvider,
                          javax.inject.Provider<YlxxResourceModel> modelProvider) {
                          this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public YlxxResourcePresenter providePresenter() {
    // Java evaluates the arguments left to right, so the view provider is called before the model
    // provider; an exception from either ends the call before the module is reached.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public static YlxxResourcePresenterFactory create(YlxxResourceModule module,
                                        javax.inject.Provider<ScoreBoardView> viewProvider,
                                        javax.inject.Provider<YlxxResourceModel> modelProvider) {
    return new YlxxResourcePresenterFactory(module, viewProvider, modelProvider);
  }
}
