/*
 * Supplies a TodayStudyModel through TodayStudyModule.createModel. The module builds a new
 * VersionModelImpl each call and nothing is cached here, so every get returns a separate model.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.TodayStudyModel;

public final class TodayStudyModelFactory implements dagger.internal.Factory<TodayStudyModel> {

    private final TodayStudyModule module;

    @Override
    public TodayStudyModel get() {
        return provide();
    }

    public TodayStudyModelFactory(TodayStudyModule module) {
        this.module = module;
    }

    public TodayStudyModel provide() {
        // A null result throws a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TodayStudyModelFactory create(TodayStudyModule module) {
        return new TodayStudyModelFactory(module);
    }

}
