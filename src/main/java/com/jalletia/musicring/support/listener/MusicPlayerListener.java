package com.jalletia.musicring.support.listener;

import com.jalletia.musicring.support.player.MusicPlayer;

/**
 * MusicPlayer's callbacks. Every one has an empty body, so a screen overrides only the states it
 * reacts to (most take completion and error).
 */
public interface MusicPlayerListener {

    default void onPlayerError(MusicPlayer player) {
    }

    default void onPlayerCompletion(MusicPlayer player) {
    }

    default void onPlayerStart(MusicPlayer player) {
    }

    default void onPlayerPreparing(MusicPlayer player) {
    }

    default void onPlayerPause(MusicPlayer player) {
    }

    default void onPlayerStop(MusicPlayer player) {
    }

    default void onPlayerNext(MusicPlayer player) {
    }

    default void onPlayerPrevious(MusicPlayer player) {
    }

    default void onPlayerReset(MusicPlayer player) {
    }
}
