/*
 * Static setters that store BattleWordActivity's result dialog, score dialog, user info and
 * SoundPlayer in its fields. Each is a single assignment, independent of the others.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.model.SoundPlayer;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

public final class BattleWordActivity_MembersInjector {

    public static void injectBattleResultDialog(BattleWordActivity instance, BattleResultDialog battleResultDialog) {
        instance.battleResultDialog = battleResultDialog;
    }

    public static void injectGetScoreDialog(BattleWordActivity instance, GetScoreDialog getScoreDialog) {
        instance.getScoreDialog = getScoreDialog;
    }

    public static void injectUserInfo(BattleWordActivity instance, UserInfo userInfo) {
        instance.userInfo = userInfo;
    }

    /**
     * The SoundPlayer is stored in soundHelper. The read activity keeps the same type under a
     * different field name.
     */
    public static void injectBattleModel(BattleWordActivity instance, SoundPlayer soundPlayer) {
        instance.soundHelper = soundPlayer;
    }
}
