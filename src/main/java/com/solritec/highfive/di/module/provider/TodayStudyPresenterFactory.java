/*
 * Assembles a TodayStudyPresenter from a TodayStudyView and a TodayStudyModel supplied by the
 * injected providers, through TodayStudyModule.createPresenter. The factory keeps no presenter, so
 * each get builds a new one. Whether the view or model is shared depends entirely on the providers
 * it was given.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.TodayStudyModel;
import com.solritec.highfive.mvp.presenter.TodayStudyPresenter;
import com.solritec.highfive.mvp.view.contract.TodayStudyView;

public final class TodayStudyPresenterFactory implements dagger.internal.Factory<TodayStudyPresenter> {

    private final TodayStudyModule module;
    private final javax.inject.Provider<TodayStudyView> viewProvider;
    private final javax.inject.Provider<TodayStudyModel> modelProvider;

    @Override
    public TodayStudyPresenter get() {
        return provide();
    }

    public TodayStudyPresenterFactory(TodayStudyModule module,
                              javax.inject.Provider<TodayStudyView> viewProvider, javax.inject.Provider<TodayStudyModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public TodayStudyPresenter provide() {
        // Java evaluates arguments left to right, so the view provider is called before the model
        // provider. A null presenter from the module throws a NullPointerException carrying this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.createPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TodayStudyPresenterFactory create(TodayStudyModule module,
                                            javax.inject.Provider<TodayStudyView> viewProvider, javax.inject.Provider<TodayStudyModel> modelProvider) {
        return new TodayStudyPresenterFactory(module, viewProvider, modelProvider);
    }

}
