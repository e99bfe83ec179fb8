package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.HelpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 *<p>Description: 应用程序视图工厂</p>
 */
public final class AppHelpViewFactory implements Factory<HelpView> {
    private final AppModule module;

    public AppHelpViewFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public HelpView get() {
        // Each call asks AppModule again. A null view throws NullPointerException with this
        // message instead of being injected as null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppHelpViewFactory create(AppModule module) {
        return new AppHelpViewFactory(module);
    }
}
