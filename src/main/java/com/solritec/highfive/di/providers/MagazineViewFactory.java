/*
 * Supplies MagazineStyle objects sized to the screen by passing the injected Context to
 * AppModule.createMagazineView.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;

import com.solritec.highfive.mvp.view.widget.magazine.MagazineStyle;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagazineViewFactory implements Factory<MagazineStyle> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public MagazineViewFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public MagazineStyle get() {
        return provideMagazineView();
    }

    /**
     * A new style is computed on every call from whatever long side DeviceUtil reports at that
     * moment. The result is rejected with NullPointerException only if the module returns null.
     */
    public MagazineStyle provideMagazineView() {
        return Preconditions.checkNotNull(module.createMagazineView(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MagazineViewFactory create(AppModule module, Provider<Context> contextProvider) {
        return new MagazineViewFactory(module, contextProvider);
    }
}
