/*
 * Assembles a StudyDataPresenter by pulling a ScoreView and a ResourceStudyModel from the injected
 * providers and passing them to StudyDataModule.createPresenter. No presenter is kept between
 * calls, so each get returns a new one. Sharing of the view or model depends only on what the
 * providers return.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.ResourceStudyModel;
import com.solritec.highfive.mvp.presenter.StudyDataPresenter;
import com.solritec.highfive.mvp.view.contract.ScoreView;

public final class StudyDataPresenterFactory implements dagger.internal.Factory<StudyDataPresenter> {

    private final StudyDataModule module;
    private final javax.inject.Provider<ScoreView> viewProvider;
    private final javax.inject.Provider<ResourceStudyModel> modelProvider;

    @Override
    public StudyDataPresenter get() {
        return provide();
    }

    public StudyDataPresenterFactory(StudyDataModule module,
                              javax.inject.Provider<ScoreView> viewProvider, javax.inject.Provider<ResourceStudyModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public StudyDataPresenter provide() {
        // viewProvider.get runs before modelProvider.get because Java evaluates arguments left to
        // right. If the module returns null, a NullPointerException with this message is thrown.
        return dagger.internal.Preconditions.checkNotNull(module.createPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StudyDataPresenterFactory create(StudyDataModule module,
                                            javax.inject.Provider<ScoreView> viewProvider, javax.inject.Provider<ResourceStudyModel> modelProvider) {
        return new StudyDataPresenterFactory(module, viewProvider, modelProvider);
    }

}
