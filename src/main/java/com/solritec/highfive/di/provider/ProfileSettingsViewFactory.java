/*
 * Returns ProfileModule's view cast to SettingsView. get() throws ClassCastException when the
 * stored ChatView is not also a SettingsView, and NullPointerException when it is null.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileSettingsViewFactory implements Factory<SettingsView> {
    private final ProfileModule module;

    public ProfileSettingsViewFactory(ProfileModule module) {
        this.module = module;
    }

    @Override
    public SettingsView get() {
        return Preconditions.checkNotNull(module.getSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfileSettingsViewFactory create(ProfileModule module) {
        return new ProfileSettingsViewFactory(module);
    }
}
