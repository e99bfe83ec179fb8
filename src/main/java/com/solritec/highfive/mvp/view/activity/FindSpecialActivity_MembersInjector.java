/*
 * Static setters that store FindSpecialActivity's ToastDialog, score dialog and battle result
 * dialog in titleDialog, scoreDialog and resultDialog. Each one is a single independent
 * assignment.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ToastDialog;

public final class FindSpecialActivity_MembersInjector {

    public static void injectToastDialog(FindSpecialActivity instance, ToastDialog titleDialog) {
        instance.titleDialog = titleDialog;
    }

    public static void injectGetScoreDialog(FindSpecialActivity instance, GetScoreDialog scoreDialog) {
        instance.scoreDialog = scoreDialog;
    }

    public static void injectBattleResultDialog(FindSpecialActivity instance, BattleResultDialog resultDialog) {
        instance.resultDialog = resultDialog;
    }
}
