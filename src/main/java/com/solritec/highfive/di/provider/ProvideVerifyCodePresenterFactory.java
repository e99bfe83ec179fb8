/*
 * Builds a VerifyCodePresenter through FragmentModule's provideVerifyCodePresenter, feeding it a
 * SettingsView and a VerifyCodeModel from two providers. get() forwards to
 * provideVerifyCodePresenter(). Each call fetches both inputs anew and asks the module again, so
 * nothing is shared between calls.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.contract.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ProvideVerifyCodePresenterFactory implements Factory<VerifyCodePresenter> {
  private final FragmentModule module;

  private final Provider<SettingsView> viewProvider;

  private final Provider<VerifyCodeModel> modelProvider;

  @Override
  public VerifyCodePresenter get() {
    return provideVerifyCodePresenter();
  }

  public ProvideVerifyCodePresenterFactory(
      FragmentModule module,
      Provider<SettingsView> viewProvider,
      Provider<VerifyCodeModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public VerifyCodePresenter provideVerifyCodePresenter() {
    // The view is fetched before the model, since arguments evaluate left to right. A null
    // presenter throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVerifyCodePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideVerifyCodePresenterFactory create(
      FragmentModule module,
      Provider<SettingsView> viewProvider,
      Provider<VerifyCodeModel> modelProvider) {
    return new ProvideVerifyCodePresenterFactory(module, viewProvider, modelProvider);
  }
}
