/*
 * Creates a LoginRegisterPresenter on every get call by fetching a StudyView and a
 * LoginRegisterModel from the injected providers and handing them to
 * LoginRegisterModule.providePresenter, which constructs a new presenter each time; a null result
 * is turned into a NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.LoginRegisterModel;
import com.solritec.highfive.mvp.presenter.LoginRegisterPresenter;
import com.solritec.highfive.mvp.view.contract.StudyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginRegisterPresenterFactory implements Factory {
  /**
   * Providers are held instead of instances, so the view and model are resolved only when a
   * presenter is requested, not when this factory is built.
   */
  private final javax.inject.Provider<StudyView> viewProvider;
  private final javax.inject.Provider<LoginRegisterModel> modelProvider;
  private final LoginRegisterModule module;

  public LoginRegisterPresenterFactory(LoginRegisterModule module,
                          javax.inject.Provider<StudyView> viewProvider,
                          javax.inject.Provider<LoginRegisterModel> modelProvider) {
                          this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public LoginRegisterPresenter providePresenter() {
    // Arguments are evaluated left to right, so the view provider is consulted before the model
    // provider.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public static LoginRegisterPresenterFactory create(LoginRegisterModule module,
                                        javax.inject.Provider<StudyView> viewProvider,
                                        javax.inject.Provider<LoginRegisterModel> modelProvider) {
    return new LoginRegisterPresenterFactory(module, viewProvider, modelProvider);
  }
}
