package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.ResourceStudyModel;
import com.solritec.highfive.mvp.presenter.StudyDataPresenter;
import com.solritec.highfive.mvp.view.contract.ScoreView;

public final class StudyDataPresenterFactory implements a.a.b {

    private final StudyDataModule module;
    private final javax.a.a_2<ScoreView> viewProvider;
    private final javax.a.a_2<ResourceStudyModel> modelProvider;

    @Override
    public Object b() {
        return provide();
    }

    public StudyDataPresenterFactory(StudyDataModule module,
                              javax.a.a_2<ScoreView> viewProvider, javax.a.a_2<ResourceStudyModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public StudyDataPresenter provide() {
        // The view is fetched first and then the model, both at call time. Each call produces a
        // new StudyDataPresenter, with a new model whenever that provider builds one. The message
        // forbids null.
        return a.a.d.a(module.createPresenter(viewProvider.b(), modelProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StudyDataPresenterFactory create(StudyDataModule module,
                                            javax.a.a_2<ScoreView> viewProvider, javax.a.a_2<ResourceStudyModel> modelProvider) {
        return new StudyDataPresenterFactory(module, viewProvider, modelProvider);
    }

}
