/*
 * Returns ProfileModule's view cast to ReportView. get() throws ClassCastException when the stored
 * ChatView is not also a ReportView, and NullPointerException when it is null.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileReportViewFactory implements Factory<ReportView> {
    private final ProfileModule module;

    public ProfileReportViewFactory(ProfileModule module) {
        this.module = module;
    }

    @Override
    public ReportView get() {
        return Preconditions.checkNotNull(module.getReportView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfileReportViewFactory create(ProfileModule module) {
        return new ProfileReportViewFactory(module);
    }
}
