package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.TodayStudyModel;
import com.solritec.highfive.mvp.presenter.TodayStudyPresenter;
import com.solritec.highfive.mvp.view.contract.TodayStudyView;

public final class TodayStudyPresenterFactory implements a.a.b {

    private final TodayStudyModule module;
    private final javax.a.a_2<TodayStudyView> viewProvider;
    private final javax.a.a_2<TodayStudyModel> modelProvider;

    @Override
    public Object b() {
        return provide();
    }

    public TodayStudyPresenterFactory(TodayStudyModule module,
                              javax.a.a_2<TodayStudyView> viewProvider, javax.a.a_2<TodayStudyModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public TodayStudyPresenter provide() {
        // The view is fetched first and then the model, both at call time. Each call produces a
        // new TodayStudyPresenter, with a new model whenever that provider builds one. The message
        // forbids a null presenter.
        return a.a.d.a(module.createPresenter(viewProvider.b(), modelProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TodayStudyPresenterFactory create(TodayStudyModule module,
                                            javax.a.a_2<TodayStudyView> viewProvider, javax.a.a_2<TodayStudyModel> modelProvider) {
        return new TodayStudyPresenterFactory(module, viewProvider, modelProvider);
    }

}
