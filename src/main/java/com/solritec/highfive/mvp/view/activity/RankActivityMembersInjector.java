/*
 * Gives a RankActivity its audio playback dialog and its UserInfo through two static setters;
 * injectMembers leaves both untouched, so they stay null until these run.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.view.widget.dialog.AudioPlayDialog;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class RankActivityMembersInjector implements MembersInjector<RankActivity> {

    @Override
    public void injectMembers(RankActivity instance) {
        // The fields are set through the static inject methods.
    }

    public static void injectAudioDialog(RankActivity instance, AudioPlayDialog audioDialog) {
        instance.audioDialog = audioDialog;
    }

    /**
     * The UserInfo reference is shared, not copied.
     */
    public static void injectUserInfo(RankActivity instance, UserInfo userInfo) {
        instance.userInfo = userInfo;
    }
}
