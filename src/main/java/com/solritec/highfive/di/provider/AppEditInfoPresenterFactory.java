/*
 * Each get() asks for the view first and the model second, because Java evaluates arguments left
 * to right, and then passes both to UserModule.provideEditInfoPresenter. A null presenter stops
 * with a NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.EditInfoModel;
import com.solritec.highfive.mvp.presenter.EditInfoPresenter;
import com.solritec.highfive.mvp.view.contract.HelpView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds EditInfoPresenter from UserModule, taking the HelpView and EditInfoModel from providers on
 * every get().
 */
public final class AppEditInfoPresenterFactory implements Factory<EditInfoPresenter> {
    private final UserModule module;

    private final Provider<HelpView> viewProvider;

    private final Provider<EditInfoModel> modelProvider;

    public AppEditInfoPresenterFactory(UserModule module, Provider<HelpView> viewProvider, Provider<EditInfoModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public EditInfoPresenter get() {
        // The factory keeps no instance of its own. Whether the view or model is shared across
        // calls depends on what the two providers return.
        return Preconditions.checkNotNull(module.provideEditInfoPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor: the providers are stored but not called, so nothing is built until
     * get().
     */
    public static AppEditInfoPresenterFactory create(UserModule module, Provider<HelpView> viewProvider, Provider<EditInfoModel> modelProvider) {
        return new AppEditInfoPresenterFactory(module, viewProvider, modelProvider);
    }
}
