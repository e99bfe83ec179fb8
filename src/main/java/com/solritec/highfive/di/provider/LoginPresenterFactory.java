package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.PersonModel;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.view.contract.ReportView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new LoginPresenter through provideDetailPresenter on every get(); this class keeps no
 * instance.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final ActivityModule module;
  private final Provider<ReportView> viewProvider;
  private final Provider<PersonModel> modelProvider;

  public LoginPresenterFactory(ActivityModule module, Provider<ReportView> viewProvider, Provider<PersonModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPresenter get() {
    // The ReportView is fetched before the PersonModel. A null presenter throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDetailPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginPresenterFactory create(ActivityModule module, Provider<ReportView> viewProvider, Provider<PersonModel> modelProvider) {
    return new LoginPresenterFactory(module, viewProvider, modelProvider);
  }

}
