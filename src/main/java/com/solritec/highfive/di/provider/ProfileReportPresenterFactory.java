/*
 * Builds the LoginPresenter that ProfileModule makes from a ReportView and a PersonModel. Each
 * get() pulls a fresh value from both providers and calls the module again, so nothing is kept
 * between calls.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.PersonModel;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.view.contract.ReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileReportPresenterFactory implements Factory<LoginPresenter> {
  private final ProfileModule module;

  private final Provider<ReportView> viewProvider;

  private final Provider<PersonModel> modelProvider;

  public ProfileReportPresenterFactory(ProfileModule module, Provider<ReportView> viewProvider,
      Provider<PersonModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPresenter get() {
    // The view is fetched before the model, since arguments evaluate left to right. A null from
    // the module throws a NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileReportPresenterFactory create(ProfileModule module,
      Provider<ReportView> viewProvider, Provider<PersonModel> modelProvider) {
    return new ProfileReportPresenterFactory(module, viewProvider, modelProvider);
  }
}
