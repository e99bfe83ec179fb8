/*
 * Sets the score dialog of a RhythmActivity; the single static method is a plain field assignment,
 * and injectMembers itself leaves the field as it is.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class RhythmActivityMembersInjector implements MembersInjector<RhythmActivity> {

    @Override
    public void injectMembers(RhythmActivity instance) {
        // The fields are set through the static inject methods.
    }

    public static void injectScoreDialog(RhythmActivity instance, GetScoreDialog scoreDialog) {
        instance.scoreDialog = scoreDialog;
    }
}
