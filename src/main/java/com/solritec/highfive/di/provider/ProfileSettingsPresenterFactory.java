package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.VerifyCodeRepository;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.contract.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a VerifyCodePresenter through ProfileModule; each get() asks both providers again, so
 * this class keeps no instance.
 */
public final class ProfileSettingsPresenterFactory implements Factory<VerifyCodePresenter> {
  private final ProfileModule module;

  private final Provider<SettingsView> viewProvider;

  private final Provider<VerifyCodeRepository> modelProvider;

  public ProfileSettingsPresenterFactory(ProfileModule module, Provider<SettingsView> viewProvider,
      Provider<VerifyCodeRepository> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public VerifyCodePresenter get() {
    // The view argument is resolved before the model; a null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVerifyCodePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileSettingsPresenterFactory create(ProfileModule module,
      Provider<SettingsView> viewProvider, Provider<VerifyCodeRepository> modelProvider) {
    return new ProfileSettingsPresenterFactory(module, viewProvider, modelProvider);
  }
}
