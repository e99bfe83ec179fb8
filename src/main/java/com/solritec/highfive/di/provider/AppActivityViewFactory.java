package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppActivityViewFactory implements Factory<ActivityView> {
    private final AppModule module;

    public AppActivityViewFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ActivityView get() {
        // provideActivityView runs on every get(). A null return throws NullPointerException
        // carrying this message rather than injecting null.
        return Preconditions.checkNotNull(module.provideActivityView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppActivityViewFactory create(AppModule module) {
        return new AppActivityViewFactory(module);
    }
}
