/*
 * Returns the ScoreView stored in StudyDataModule, so every get yields the same instance given to
 * that module.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.ScoreView;

public final class StudyDataViewFactory implements dagger.internal.Factory<ScoreView> {

    private final StudyDataModule module;

    @Override
    public ScoreView get() {
        return provide();
    }

    public StudyDataViewFactory(StudyDataModule module) {
        this.module = module;
    }

    public ScoreView provide() {
        // A module constructed with a null view fails here with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StudyDataViewFactory create(StudyDataModule module) {
        return new StudyDataViewFactory(module);
    }

}
