/*
 * Produces an ImagePickPresenter by calling UserModule.provideImagePickPresenter with an
 * ActivityView and a SettingModel. A null result is rejected with a NullPointerException, and the
 * factory holds nothing besides the module and the two providers.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.SettingModel;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.contract.ActivityView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds ImagePickPresenter from UserModule, taking the view and model from providers so each get()
 * uses whatever those providers hand out.
 */
public final class AppImagePickPresenterFactory implements Factory<ImagePickPresenter> {
    private final UserModule module;

    private final Provider<ActivityView> viewProvider;

    private final Provider<SettingModel> modelProvider;

    public AppImagePickPresenterFactory(UserModule module, Provider<ActivityView> viewProvider, Provider<SettingModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public ImagePickPresenter get() {
        // The view provider is called before the model provider, since arguments resolve left to
        // right. If either provider throws, the module is never reached.
        return Preconditions.checkNotNull(module.provideImagePickPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the providers, so constructing the factory creates no view or model.
     */
    public static AppImagePickPresenterFactory create(UserModule module, Provider<ActivityView> viewProvider, Provider<SettingModel> modelProvider) {
        return new AppImagePickPresenterFactory(module, viewProvider, modelProvider);
    }
}
