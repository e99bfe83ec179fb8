/*
 * Returns the TodayStudyView stored in TodayStudyModule, so every get gives back the instance
 * passed to that module's constructor.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.TodayStudyView;

public final class TodayStudyViewFactory implements dagger.internal.Factory<TodayStudyView> {

    private final TodayStudyModule module;

    @Override
    public TodayStudyView get() {
        return provide();
    }

    public TodayStudyViewFactory(TodayStudyModule module) {
        this.module = module;
    }

    public TodayStudyView provide() {
        // A module built with a null view fails here with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TodayStudyViewFactory create(TodayStudyModule module) {
        return new TodayStudyViewFactory(module);
    }

}
