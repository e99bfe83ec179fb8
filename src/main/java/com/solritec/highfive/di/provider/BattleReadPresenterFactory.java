/*
 * Builds a BattleReadPresenter on each get() call by combining the ReadingView and ReadingModel
 * its providers return through ApiModule.providePresenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.ReadingModel;
import com.solritec.highfive.mvp.presenter.BattleReadPresenter;
import com.solritec.highfive.mvp.view.contract.ReadingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BattleReadPresenterFactory implements Factory<BattleReadPresenter> {
  private final ApiModule module;
  private final Provider<ReadingView> viewProvider;
  private final Provider<ReadingModel> modelProvider;

  public BattleReadPresenterFactory(ApiModule module, Provider<ReadingView> viewProvider, Provider<ReadingModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BattleReadPresenter get() {
    // The view is fetched before the model, and nothing is stored between calls, so two calls give
    // two presenters. A null from the module surfaces as a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BattleReadPresenterFactory create(ApiModule module, Provider<ReadingView> viewProvider, Provider<ReadingModel> modelProvider) {
    return new BattleReadPresenterFactory(module, viewProvider, modelProvider);
  }

}
