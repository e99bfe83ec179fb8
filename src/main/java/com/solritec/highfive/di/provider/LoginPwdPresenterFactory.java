/*
 * Builds a LoginPresenter on each get call: it pulls a ReportView and a PersonModel from the two
 * injected providers, passes both to LoginModule.providePresenter, and refuses a null presenter
 * with a NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.PersonModel;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.view.contract.ReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPwdPresenterFactory implements Factory {
  /**
   * Providers are stored rather than values, so each presenter request fetches its view and model
   * at that moment; whether those are fresh or shared instances depends on the provider.
   */
  private final javax.inject.Provider<ReportView> viewProvider;
  private final javax.inject.Provider<PersonModel> modelProvider;
  private final LoginModule module;

  public LoginPwdPresenterFactory(LoginModule module,
                          javax.inject.Provider<ReportView> viewProvider,
                          javax.inject.Provider<PersonModel> modelProvider) {
                          this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public LoginPresenter providePresenter() {
    // The view provider is queried before the model provider, since Java evaluates arguments left
    // to right.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public static LoginPwdPresenterFactory create(LoginModule module,
                                        javax.inject.Provider<ReportView> viewProvider,
                                        javax.inject.Provider<PersonModel> modelProvider) {
    return new LoginPwdPresenterFactory(module, viewProvider, modelProvider);
  }
}
