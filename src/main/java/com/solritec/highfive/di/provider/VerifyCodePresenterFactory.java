/*
 * Assembles a VerifyCodePresenter by calling LoginRegisterModule.provideVerifyCodePresenter with a
 * SettingsView and a VerifyCodeModel, each read from its own provider.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.contract.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyCodePresenterFactory implements Factory {
  private final javax.inject.Provider<SettingsView> viewProvider;
  private final javax.inject.Provider<VerifyCodeModel> modelProvider;
  private final LoginRegisterModule module;

  public VerifyCodePresenterFactory(LoginRegisterModule module,
                          javax.inject.Provider<SettingsView> viewProvider,
                          javax.inject.Provider<VerifyCodeModel> modelProvider) {
                          this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Runs fully on every call: view first, then model, then the module. No result is kept here, so
   * caching depends on whatever wraps this factory. A null presenter throws NullPointerException
   * with this message.
   */
  public VerifyCodePresenter providePresenter() {
    return Preconditions.checkNotNull(module.provideVerifyCodePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Typed as Object because the class implements Factory without a type argument; callers that
    // need a VerifyCodePresenter must cast.
    return providePresenter();
  }

  public static VerifyCodePresenterFactory create(LoginRegisterModule module,
                                        javax.inject.Provider<SettingsView> viewProvider,
                                        javax.inject.Provider<VerifyCodeModel> modelProvider) {
    return new VerifyCodePresenterFactory(module, viewProvider, modelProvider);
  }
}
