/*
 * Static setters that store FindDifferentActivity's three dialogs in its fields: a ToastDialog as
 * titleDialog, a score dialog and a battle result dialog. Each call overwrites one field.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ToastDialog;

public final class FindDifferentActivity_MembersInjector {

    public static void injectToastDialog(FindDifferentActivity instance, ToastDialog titleDialog) {
        instance.titleDialog = titleDialog;
    }

    public static void injectGetScoreDialog(FindDifferentActivity instance, GetScoreDialog scoreDialog) {
        instance.scoreDialog = scoreDialog;
    }

    public static void injectBattleResultDialog(FindDifferentActivity instance, BattleResultDialog resultDialog) {
        instance.resultDialog = resultDialog;
    }
}
