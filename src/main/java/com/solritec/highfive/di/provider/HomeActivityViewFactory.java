/*
 * Supplies HomeModule's view cast to ActivityView. If that view does not implement ActivityView,
 * get() fails with ClassCastException inside the module; a null view passes the cast and fails the
 * null check here.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityViewFactory implements Factory<ActivityView> {
    private final HomeModule module;

    public HomeActivityViewFactory(HomeModule module) {
        this.module = module;
    }

    @Override
    public ActivityView get() {
        return Preconditions.checkNotNull(module.getActivityView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeActivityViewFactory create(HomeModule module) {
        return new HomeActivityViewFactory(module);
    }
}
