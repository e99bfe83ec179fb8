/*
 * Static setters that fill BattleReadActivity's fields one by one: three dialogs, the user info, a
 * SoundPlayer, an iFlytek SpeechEvaluator and two directory strings. Each call overwrites a single
 * field. None of them checks its argument, so a null passed in is stored as null.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.model.SoundPlayer;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.iflytek.cloud.SpeechEvaluator;

public final class BattleReadActivity_MembersInjector {

    public static void injectBattleResultDialog(BattleReadActivity instance, BattleResultDialog battleResultDialog) {
        instance.battleResultDialog = battleResultDialog;
    }

    public static void injectConfirmDialog(BattleReadActivity instance, ConfirmDialog confirmDialog) {
        instance.confirmDialog = confirmDialog;
    }

    public static void injectGetScoreDialog(BattleReadActivity instance, GetScoreDialog getScoreDialog) {
        instance.getScoreDialog = getScoreDialog;
    }

    public static void injectUserInfo(BattleReadActivity instance, UserInfo userInfo) {
        instance.userInfo = userInfo;
    }

    /**
     * The SoundPlayer lands in the field assessHelper, so anyone following this dependency inside
     * the activity should look for that field.
     */
    public static void injectBattleModel(BattleReadActivity instance, SoundPlayer soundPlayer) {
        instance.assessHelper = soundPlayer;
    }

    public static void injectSpeechEvaluator(BattleReadActivity instance, SpeechEvaluator speechEvaluator) {
        instance.speechEvaluator = speechEvaluator;
    }

    /**
     * The audio and merge directories are both plain Strings. Which path ends up in audioDir and
     * which in mergeDir depends only on whether injectTextOne or injectTextTwo is called with it,
     * and swapping the two calls would silently swap the directories.
     */
    public static void injectTextOne(BattleReadActivity instance, String audioDir) {
        instance.audioDir = audioDir;
    }

    public static void injectTextTwo(BattleReadActivity instance, String mergeDir) {
        instance.mergeDir = mergeDir;
    }
}
