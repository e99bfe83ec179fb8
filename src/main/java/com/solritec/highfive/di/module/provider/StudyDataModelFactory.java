/*
 * Supplies a ResourceStudyModel through StudyDataModule.createModel, which builds a new
 * ResourceStudyModelImpl each time. With no caching in the factory, every get returns a separate
 * model.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.ResourceStudyModel;

public final class StudyDataModelFactory implements dagger.internal.Factory<ResourceStudyModel> {

    private final StudyDataModule module;

    @Override
    public ResourceStudyModel get() {
        return provide();
    }

    public StudyDataModelFactory(StudyDataModule module) {
        this.module = module;
    }

    public ResourceStudyModel provide() {
        // checkNotNull turns a null result into a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StudyDataModelFactory create(StudyDataModule module) {
        return new StudyDataModelFactory(module);
    }

}
