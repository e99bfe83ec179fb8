package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.ScoreView;

public final class StudyDataViewFactory implements a.a.b {

    private final StudyDataModule module;

    @Override
    public Object b() {
        return provide();
    }

    public StudyDataViewFactory(StudyDataModule module) {
        this.module = module;
    }

    public ScoreView provide() {
        // Always returns the ScoreView the module was constructed with; the message passed says a
        // null view is not allowed.
        return a.a.d.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StudyDataViewFactory create(StudyDataModule module) {
        return new StudyDataViewFactory(module);
    }

}
