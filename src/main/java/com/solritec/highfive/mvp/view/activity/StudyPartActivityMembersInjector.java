/*
 * Sets the two dialog fields of a StudyPartActivity by direct assignment.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialogNoBlur;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class StudyPartActivityMembersInjector implements MembersInjector<StudyPartActivity> {

    @Override
    public void injectMembers(StudyPartActivity instance) {
        // The fields are set through the static inject methods.
    }

    /**
     * The no-blur score dialog goes into the field named scoreDialog, so that field's type must
     * accept a GetScoreDialogNoBlur.
     */
    public static void injectScoreDialogNoBlur(StudyPartActivity instance, GetScoreDialogNoBlur scoreDialogNoBlur) {
        instance.scoreDialog = scoreDialogNoBlur;
    }

    /**
     * The CommonDialog is stored as the activity's exitDialog, not under a field named after its
     * type.
     */
    public static void injectCommonDialog(StudyPartActivity instance, CommonDialog commonDialog) {
        instance.exitDialog = commonDialog;
    }
}
