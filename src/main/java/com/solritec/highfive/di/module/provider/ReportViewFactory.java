/*
 * Supplies a ReportView from ActivityModule.provideDetailView. The factory holds only the module
 * reference, so it asks the module again on each get.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.di.provider.ActivityModule;
import com.solritec.highfive.mvp.view.contract.ReportView;

public final class ReportViewFactory  implements dagger.internal.Factory<ReportView> {

    private final ActivityModule module;

    @Override
    public ReportView get() {
        return provide();
    }

    public ReportViewFactory(ActivityModule module) {
        this.module = module;
    }

    public ReportView provide() {
        // A null result from the module throws a NullPointerException with this message, when get
        // is called.
        return dagger.internal.Preconditions.checkNotNull(module.provideDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ReportViewFactory create(ActivityModule module) {
        return new ReportViewFactory(module);
    }


}
