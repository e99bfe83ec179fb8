/*
 * Supplies the ChatView held by ProfileModule, the same object the module also casts to
 * SettingsView and ReportView. A null view makes get() throw NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.ChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileChatViewFactory implements Factory<ChatView> {
    private final ProfileModule module;

    public ProfileChatViewFactory(ProfileModule module) {
        this.module = module;
    }

    @Override
    public ChatView get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfileChatViewFactory create(ProfileModule module) {
        return new ProfileChatViewFactory(module);
    }
}
