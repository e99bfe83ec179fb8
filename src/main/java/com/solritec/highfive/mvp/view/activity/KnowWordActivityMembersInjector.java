/*
 * Sets the injected fields of a KnowWordActivity one at a time. Each static method writes its
 * argument straight into the matching field, with no null check and no copy of the reference.
 * injectMembers does nothing itself, so a field keeps its default value until its own static
 * method has run, and the activity needs every field it reads to be set before that read.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.model.ShareHelper;
import com.solritec.highfive.mvp.model.SoundPlayer;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.iflytek.cloud.SpeechEvaluator;

import dagger.MembersInjector;

@SuppressWarnings("WeakerAccess")
public final class KnowWordActivityMembersInjector implements MembersInjector<KnowWordActivity> {

    @Override
    public void injectMembers(KnowWordActivity instance) {
        // The fields are set through the static inject methods.
    }

    public static void injectPermissionDialog(KnowWordActivity instance, ConfirmDialog permissionDialog) {
        instance.permissionDialog = permissionDialog;
    }

    public static void injectScoreDialog(KnowWordActivity instance, GetScoreDialog scoreDialog) {
        instance.scoreDialog = scoreDialog;
    }

    public static void injectShareHelper(KnowWordActivity instance, ShareHelper shareHelper) {
        instance.shareHelper = shareHelper;
    }

    public static void injectSpeechEvaluator(KnowWordActivity instance, SpeechEvaluator speechEvaluator) {
        instance.speechEvaluator = speechEvaluator;
    }

    public static void injectSoundHelper(KnowWordActivity instance, SoundPlayer soundHelper) {
        instance.soundHelper = soundHelper;
    }

    public static void injectUserInfo(KnowWordActivity instance, UserInfo userInfo) {
        instance.userInfo = userInfo;
    }

    /**
     * The two String paths come in through separate methods with the same signature, so callers
     * must pass the audio directory here and the cache directory to injectCacheDirPath; swapping
     * them would still compile.
     */
    public static void injectAudioDirPath(KnowWordActivity instance, String audioDirPath) {
        instance.audioDirPath = audioDirPath;
    }

    public static void injectCacheDirPath(KnowWordActivity instance, String cacheDirPath) {
        instance.cacheDirPath = cacheDirPath;
    }
}
