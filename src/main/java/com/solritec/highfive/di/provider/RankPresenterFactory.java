/*
 * Builds a RankPresenter on each get call from a RankView and a RankModel drawn from the injected
 * providers, via RankModule.providePresenter, and throws NullPointerException if the module
 * returns null.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.RankModel;
import com.solritec.highfive.mvp.presenter.RankPresenter;
import com.solritec.highfive.mvp.view.contract.RankView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankPresenterFactory implements Factory {
  /**
   * Providers are kept so the view and model are obtained lazily, at the moment a presenter is
   * requested.
   */
  private final javax.inject.Provider<RankView> viewProvider;
  private final javax.inject.Provider<RankModel> modelProvider;
  private final RankModule module;

  public RankPresenterFactory(RankModule module,
                          javax.inject.Provider<RankView> viewProvider,
                          javax.inject.Provider<RankModel> modelProvider) {
                          this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public RankPresenter providePresenter() {
    // The view is fetched before the model because arguments are evaluated left to right.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public static RankPresenterFactory create(RankModule module,
                                        javax.inject.Provider<RankView> viewProvider,
                                        javax.inject.Provider<RankModel> modelProvider) {
    return new RankPresenterFactory(module, viewProvider, modelProvider);
  }
}
