package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.ResourceStudyModel;

public final class StudyDataModelFactory implements a.a.b {

    private final StudyDataModule module;

    @Override
    public Object b() {
        return provide();
    }

    public StudyDataModelFactory(StudyDataModule module) {
        this.module = module;
    }

    public ResourceStudyModel provide() {
        // A new ResourceStudyModelImpl comes back on every call because the module keeps none;
        // null is not allowed.
        return a.a.d.a(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StudyDataModelFactory create(StudyDataModule module) {
        return new StudyDataModelFactory(module);
    }

}
