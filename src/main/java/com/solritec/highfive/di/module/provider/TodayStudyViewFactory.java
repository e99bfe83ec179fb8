package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.TodayStudyView;

public final class TodayStudyViewFactory implements a.a.b {

    private final TodayStudyModule module;

    @Override
    public Object b() {
        return provide();
    }

    public TodayStudyViewFactory(TodayStudyModule module) {
        this.module = module;
    }

    public TodayStudyView provide() {
        // Always returns the TodayStudyView the module was constructed with; the message passed
        // says a null view is not allowed.
        return a.a.d.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TodayStudyViewFactory create(TodayStudyModule module) {
        return new TodayStudyViewFactory(module);
    }

}
