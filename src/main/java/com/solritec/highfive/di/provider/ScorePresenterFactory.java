/*
 * Produces a ScorePresenter on every get by obtaining a ResultView and a ScoreModel from the
 * injected providers and passing them to ScoreModule.providePresenter; a null presenter is
 * rejected with NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.ScoreModel;
import com.solritec.highfive.mvp.presenter.ScorePresenter;
import com.solritec.highfive.mvp.view.contract.ResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScorePresenterFactory implements Factory {
  /**
   * Providers delay resolving the view and model until a presenter is actually built.
   */
  private final javax.inject.Provider<ResultView> viewProvider;
  private final javax.inject.Provider<ScoreModel> modelProvider;
  private final ScoreModule module;

  public ScorePresenterFactory(ScoreModule module,
                          javax.inject.Provider<ResultView> viewProvider,
                          javax.inject.Provider<ScoreModel> modelProvider) {
                          this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public ScorePresenter providePresenter() {
    // Left-to-right argument evaluation fetches the view first; if either provider throws, no
    // presenter is created and the exception leaves get.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public static ScorePresenterFactory create(ScoreModule module,
                                        javax.inject.Provider<ResultView> viewProvider,
                                        javax.inject.Provider<ScoreModel> modelProvider) {
    return new ScorePresenterFactory(module, viewProvider, modelProvider);
  }
}
