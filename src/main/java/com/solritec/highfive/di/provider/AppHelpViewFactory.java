package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.HelpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 *<p>Description: 应用程序视图工厂</p>
 */
public final class AppHelpViewFactory implements Factory<HelpView> {
    private final UserModule module;

    public AppHelpViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public HelpView get() {
        // Each call asks UserModule again. A null view throws NullPointerException with this
        // message instead of being injected as null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppHelpViewFactory create(UserModule module) {
        return new AppHelpViewFactory(module);
    }
}
