package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.StatisticModel;
import com.solritec.highfive.mvp.presenter.StatisticPresenter;
import com.solritec.highfive.mvp.view.contract.StatisticView;

public final class StatisticPresenterFactory implements a.a.b {

    private final StatisticModule module;
    private final javax.a.a_2<StatisticView> viewProvider;
    private final javax.a.a_2<StatisticModel> modelProvider;

    @Override
    public Object b() {
        return provide();
    }

    public StatisticPresenterFactory(StatisticModule module,
                             javax.a.a_2<StatisticView> viewProvider, javax.a.a_2<StatisticModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * The view is fetched first and then the model, both at call time rather than at construction.
     * Each call yields a new presenter, and a new model too when that provider builds one.
     */
    public StatisticPresenter provide() {
        return a.a.d.a(module.createPresenter(viewProvider.b(), modelProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StatisticPresenterFactory create(StatisticModule module,
                                           javax.a.a_2<StatisticView> viewProvider, javax.a.a_2<StatisticModel> modelProvider) {
        return new StatisticPresenterFactory(module, viewProvider, modelProvider);
    }

}
