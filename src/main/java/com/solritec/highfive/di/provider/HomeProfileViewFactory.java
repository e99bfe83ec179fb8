/*
 * Returns HomeModule's stored ProfileView, the same object the module also casts for its
 * ActivityView and Context uses. A null view makes get() throw NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeProfileViewFactory implements Factory<ProfileView> {
    private final HomeModule module;

    public HomeProfileViewFactory(HomeModule module) {
        this.module = module;
    }

    @Override
    public ProfileView get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeProfileViewFactory create(HomeModule module) {
        return new HomeProfileViewFactory(module);
    }
}
