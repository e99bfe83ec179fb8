/*
 * Assembles a StatisticPresenter from a view and a model drawn from the two injected providers,
 * through StatisticModule.createPresenter. Each get builds a new presenter. Whether that presenter
 * shares its view or model with other objects depends only on what the providers return.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.StatisticModel;
import com.solritec.highfive.mvp.presenter.StatisticPresenter;
import com.solritec.highfive.mvp.view.contract.StatisticView;

public final class StatisticPresenterFactory implements dagger.internal.Factory<StatisticPresenter> {

    private final StatisticModule module;
    private final javax.inject.Provider<StatisticView> viewProvider;
    private final javax.inject.Provider<StatisticModel> modelProvider;

    @Override
    public StatisticPresenter get() {
        return provide();
    }

    public StatisticPresenterFactory(StatisticModule module,
                             javax.inject.Provider<StatisticView> viewProvider, javax.inject.Provider<StatisticModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public StatisticPresenter provide() {
        // The view provider is called before the model provider because Java evaluates arguments
        // left to right. A null presenter from the module raises a NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.createPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StatisticPresenterFactory create(StatisticModule module,
                                           javax.inject.Provider<StatisticView> viewProvider, javax.inject.Provider<StatisticModel> modelProvider) {
        return new StatisticPresenterFactory(module, viewProvider, modelProvider);
    }

}
