/*
 * Builds an ImagePickPresenter through HomeModule from an ActivityView and a SettingModel drawn
 * from providers, and checks the result for null.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.SettingModel;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.contract.ActivityView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeImagePickPresenterFactory implements Factory<ImagePickPresenter> {
    private final HomeModule module;

    private final Provider<ActivityView> viewProvider;

    private final Provider<SettingModel> modelProvider;

    public HomeImagePickPresenterFactory(HomeModule module, Provider<ActivityView> viewProvider, Provider<SettingModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public ImagePickPresenter get() {
        // Arguments resolve left to right, so the ActivityView lookup runs before the SettingModel
        // lookup. When these providers are HomeActivityViewFactory and HomeSettingModelFactory, a
        // view that is not an ActivityView fails before any SettingModelImpl is built.
        return Preconditions.checkNotNull(module.provideImagePickPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeImagePickPresenterFactory create(HomeModule module, Provider<ActivityView> viewProvider, Provider<SettingModel> modelProvider) {
        return new HomeImagePickPresenterFactory(module, viewProvider, modelProvider);
    }
}
