/*
 * Builds a FormPresenter by asking the ErrorView and ActiveModel providers for values and passing
 * the results to ActivityModule.providePresenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.ActiveModel;
import com.solritec.highfive.mvp.presenter.FormPresenter;
import com.solritec.highfive.mvp.view.contract.ErrorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FormPresenterFactory implements Factory<FormPresenter> {
  private final ActivityModule module;
  private final Provider<ErrorView> viewProvider;
  private final Provider<ActiveModel> modelProvider;

  public FormPresenterFactory(ActivityModule module, Provider<ErrorView> viewProvider, Provider<ActiveModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FormPresenter get() {
    // Each get() repeats this, view first and model second, and returns whatever the module gives
    // for that pair at that moment. A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FormPresenterFactory create(ActivityModule module, Provider<ErrorView> viewProvider, Provider<ActiveModel> modelProvider) {
    return new FormPresenterFactory(module, viewProvider, modelProvider);
  }

}
