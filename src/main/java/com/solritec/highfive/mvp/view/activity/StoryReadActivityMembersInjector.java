/*
 * Sets the score dialog of a StoryReadActivity; the one static method assigns the field directly,
 * and injectMembers by itself changes nothing.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class StoryReadActivityMembersInjector implements MembersInjector<StoryReadActivity> {

    @Override
    public void injectMembers(StoryReadActivity instance) {
        // The fields are set through the static inject methods.
    }

    public static void injectScoreDialog(StoryReadActivity instance, GetScoreDialog scoreDialog) {
        instance.scoreDialog = scoreDialog;
    }
}
