package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.HelpDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpViewFactory implements Factory<HelpDetailView> {
    private final HelpModule module;

    public HelpViewFactory(HelpModule module) {
        this.module = module;
    }

    @Override
    public HelpDetailView get() {
        // Returns the view HelpModule was built with; if that view is null, get() throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HelpViewFactory create(HelpModule module) {
        return new HelpViewFactory(module);
    }
}
