/*
 * Lets Dagger obtain a VerifyCodePresenter from ActivityModule. The constructor or create only
 * stores the module and two providers, and each get() pulls a SettingsView and a VerifyCodeModel
 * and passes them to provideFragmentPresenter.
 */
package com.solritec.highfive.di.module.activity;

import com.solritec.highfive.di.provider.ActivityModule;

import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.contract.SettingsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new VerifyCodePresenter through provideFragmentPresenter on every get(); this class
 * keeps no instance.
 */
public final class VerifyCodePresenterFactory implements Factory<VerifyCodePresenter> {
  /**
   * Not checked for null here; a null module fails only when get() runs.
   */
  private final ActivityModule module;
  private final Provider<SettingsView> viewProvider;
  /**
   * Asked again on every get(), so the model is shared only if this provider returns one instance.
   */
  private final Provider<VerifyCodeModel> modelProvider;

  public VerifyCodePresenterFactory(ActivityModule module, Provider<SettingsView> viewProvider, Provider<VerifyCodeModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public VerifyCodePresenter get() {
    // The SettingsView is fetched before the VerifyCodeModel. A null presenter throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFragmentPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor; nothing is fetched or built until get().
   */
  public static VerifyCodePresenterFactory create(ActivityModule module, Provider<SettingsView> viewProvider, Provider<VerifyCodeModel> modelProvider) {
    return new VerifyCodePresenterFactory(module, viewProvider, modelProvider);
  }

}
