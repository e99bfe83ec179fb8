/*
 * Builds an ImagePickPresenter from the values of the ActivityView and SettingModel providers
 * through PresenterModule.provideImagePickPresenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.SettingModel;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.contract.ActivityView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImagePickPresenterFactory implements Factory<ImagePickPresenter> {
  private final PresenterModule module;
  private final Provider<ActivityView> viewProvider;
  private final Provider<SettingModel> modelProvider;

  public ImagePickPresenterFactory(PresenterModule module, Provider<ActivityView> viewProvider, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImagePickPresenter get() {
    // The view is requested before the settings model. The module wraps the two in a new
    // presenter, so each call yields a distinct one, and checkNotNull throws a
    // NullPointerException if the module ever returned null.
    return Preconditions.checkNotNull(module.provideImagePickPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImagePickPresenterFactory create(PresenterModule module, Provider<ActivityView> viewProvider, Provider<SettingModel> modelProvider) {
    return new ImagePickPresenterFactory(module, viewProvider, modelProvider);
  }

}
