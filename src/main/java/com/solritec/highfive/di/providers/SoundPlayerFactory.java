/*
 * Serves SoundPlayer to Dagger by delegating to AppModule.createSoundPlayer, with no other
 * dependencies.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.model.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoundPlayerFactory implements Factory<SoundPlayer> {
    private final AppModule module;

    public SoundPlayerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SoundPlayer get() {
        return provideSoundPlayer();
    }

    /**
     * Returns a new SoundPlayer on each call, since the module calls the constructor each time. A
     * null result would throw NullPointerException with the message.
     */
    public SoundPlayer provideSoundPlayer() {
        return Preconditions.checkNotNull(module.createSoundPlayer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SoundPlayerFactory create(AppModule module) {
        return new SoundPlayerFactory(module);
    }
}
