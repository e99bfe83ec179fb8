/*
 * Sets the score dialog of a StoryListenActivity; the one static method is a plain field
 * assignment, and injectMembers leaves the field at its default.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class StoryListenActivityMembersInjector implements MembersInjector<StoryListenActivity> {

    @Override
    public void injectMembers(StoryListenActivity instance) {
        // The fields are set through the static inject methods.
    }

    public static void injectScoreDialog(StoryListenActivity instance, GetScoreDialog scoreDialog) {
        instance.scoreDialog = scoreDialog;
    }
}
