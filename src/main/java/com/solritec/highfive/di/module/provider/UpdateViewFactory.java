/*
 * Supplies an UpdateView through UserCenterModule.getUpdateView, which casts the module's
 * CourseView. Every get returns that same view object seen under the update contract.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.UpdateView;

public final class UpdateViewFactory implements dagger.internal.Factory<UpdateView> {
    private final UserCenterModule module;

    @Override
    public UpdateView get() {
        return provide();
    }

    public UpdateViewFactory(UserCenterModule module) {
        this.module = module;
    }

    public UpdateView provide() {
        // A view that is not an UpdateView fails in getUpdateView with a ClassCastException. A
        // null view passes the cast and fails here with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.getUpdateView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UpdateViewFactory create(UserCenterModule module) {
        return new UpdateViewFactory(module);
    }
}
