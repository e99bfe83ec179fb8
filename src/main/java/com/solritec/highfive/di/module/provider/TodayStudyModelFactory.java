package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.TodayStudyModel;

public final class TodayStudyModelFactory implements a.a.b {

    private final TodayStudyModule module;

    @Override
    public Object b() {
        return provide();
    }

    public TodayStudyModelFactory(TodayStudyModule module) {
        this.module = module;
    }

    public TodayStudyModel provide() {
        // A new VersionModelImpl comes back on every call because the module keeps none; null is
        // not allowed.
        return a.a.d.a(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TodayStudyModelFactory create(TodayStudyModule module) {
        return new TodayStudyModelFactory(module);
    }

}
