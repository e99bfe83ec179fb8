/*
 * Produces a BattleWordPresenter by passing a ListeningView and a ListeningModel from their
 * providers to ListeningModule.providePresenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.ListeningModel;
import com.solritec.highfive.mvp.presenter.BattleWordPresenter;
import com.solritec.highfive.mvp.view.contract.ListeningView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class PresenterFactory implements Factory<BattleWordPresenter> {
  private final ListeningModule module;

  private final Provider<ListeningView> viewProvider;

  private final Provider<ListeningModel> modelProvider;

  @Override
  public BattleWordPresenter get() {
    return providePresenter();
  }

  public PresenterFactory(
      ListeningModule module,
      Provider<ListeningView> viewProvider,
      Provider<ListeningModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here: every get() fetches the view, then the model, and calls the module
   * again. Whether callers share one presenter depends on the provider that wraps this factory. A
   * null from the module throws NullPointerException with the message below.
   */
  public BattleWordPresenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterFactory create(
      ListeningModule module,
      Provider<ListeningView> viewProvider,
      Provider<ListeningModel> modelProvider) {
    return new PresenterFactory(module, viewProvider, modelProvider);
  }
}
