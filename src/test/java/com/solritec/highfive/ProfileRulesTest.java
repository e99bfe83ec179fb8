/*
 * Drives the profile screens under Robolectric against the test server: the version check, the
 * phone change with its SMS code, the input rules of feedback and name editing, and how a push
 * message's extras lead to a screen. Each test reaches a screen, clicks its views, then waits on
 * toasts, started intents or the user info that api reads back from the server. The shared
 * installs helper waits for the unknown-sources settings request, grants that permission, returns
 * the settings result and then expects a view intent for the downloaded APK given through the file
 * provider.
 */
package com.solritec.highfive;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.VideoView;

import com.solritec.highfive.mvp.view.activity.ChangePhoneActivity;
import com.solritec.highfive.mvp.view.activity.EditInfoActivity;
import com.solritec.highfive.mvp.view.activity.FeedBackActivity;
import com.solritec.highfive.mvp.view.activity.HomeActivity;
import com.solritec.highfive.mvp.view.activity.MallActivity;
import com.solritec.highfive.mvp.view.activity.MessageDetailActivity;
import com.solritec.highfive.mvp.view.activity.UserCenterActivity;
import com.solritec.highfive.mvp.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import static com.solritec.highfive.ProfileTest.api;
import static com.solritec.highfive.ProfileTest.userCenter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone change, a push click, and the rules and error paths of the profile screens
 * (no new version, a field left empty, a wrong SMS code, an unknown message). Only the phone change
 * uses 13800000004, whose number it changes.
 */
public class ProfileRulesTest extends AppTest {

    /**
     * MIME type that installs expects on the started view intent for the downloaded APK.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    @Test
    public void noNewVersionWhenTheAppIsCurrent() throws Exception {
        UserCenterActivity center = userCenter("13800000001");
        PackageInfo info = shadowOf(center.getPackageManager()).getInternalMutablePackageInfo(center.getPackageName());
        // Sets the installed version code on the package info the package manager returns, before
        // the check runs, so the check finds no newer version and answers with the up-to-date
        // toast.
        info.versionCode = 2;
        click(center, R.id.ll_version);
        waitFor("the answer", () -> "当前已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // No fragment tagged download was added, so no download dialog was shown.
        assertEquals(null, center.getFragmentManager().findFragmentByTag("download"));
    }

    @Test
    public void changePhoneBindsTheNewNumberWithItsSmsCode() throws Exception {
        UserCenterActivity center = userCenter("13800000004");
        // The home's background animation loops on below; waiting with its frames running would move
        // the clock on by minutes, past the 60 s count-down.
        pauseFrames();
        click(center, R.id.ll_change_phone);
        ChangePhoneActivity change = next(center, ChangePhoneActivity.class);
        type(change, R.id.et_account, "13900000011");
        click(change, R.id.btn_verify);
        // The verify button stops being clickable once the count-down runs, which shows the code
        // was requested; only then can the server's last code for the new number be read and
        // typed.
        settle("the count-down", () -> !change.findViewById(R.id.btn_verify).isClickable());
        type(change, R.id.et_verify, server.lastSmsCode("13900000011"));
        click(change, R.id.btn_submit);
        // The screen finishing is the sign that the server took the code; the result, the server's
        // user info and the locally stored user must then all carry the new number.
        settle("the new phone", change::isFinishing);
        assertEquals("您已成功更换登录手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("13900000011", api("api/user/info").getAsJsonObject("body").get("mobilePhone").getAsString());
        assertEquals("13900000011", com.solritec.highfive.app.App.appComponent.getUserModel().getLocalUserInfo().getPhone());
    }

    @Test
    public void changePhoneNeedsANumberAndTheRightCode() throws Exception {
        UserCenterActivity center = userCenter("13800000001");
        click(center, R.id.ll_change_phone);
        ChangePhoneActivity change = next(center, ChangePhoneActivity.class);
        // With the number field still empty, asking for a code is refused with the check_input
        // toast.
        click(change, R.id.btn_verify);
        assertEquals(change.getString(R.string.check_input), ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_account, "13900000044");
        type(change, R.id.et_verify, "12345");
        // Five digits leave submit unclickable; the six-digit 000000 below lets the click reach
        // the server, which must refuse it.
        assertFalse("a five-digit code", change.findViewById(R.id.btn_submit).isClickable());
        type(change, R.id.et_verify, "000000");
        // The count is taken before submitting so the wait ends on a new toast, not on one already
        // shown.
        int toasts = ShadowToast.shownToastCount();
        click(change, R.id.btn_submit);
        waitFor("the refusal", () -> ShadowToast.shownToastCount() > toasts);
        // The refusal text is printed, not asserted; the checks are that the screen stays open and
        // the server keeps the old number.
        System.out.println("wrong code: " + ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertEquals("13800000001", api("api/user/info").getAsJsonObject("body").get("mobilePhone").getAsString());
    }

    @Test
    public void feedbackAndEditInfoNeedText() throws Exception {
        UserCenterActivity center = userCenter("13800000001");
        click(center, R.id.ll_feedback);
        FeedBackActivity feedback = next(center, FeedBackActivity.class);
        // Whitespace-only feedback counts as empty, so submit stays unclickable.
        type(feedback, R.id.et_feedback, "   ");
        assertFalse(feedback.findViewById(R.id.btn_submit).isClickable());
        feedback.finish();

        click(center, R.id.fl_base_info);
        EditInfoActivity edit = next(center, EditInfoActivity.class);
        // A single space as name likewise leaves save unclickable.
        type(edit, R.id.et_name, " ");
        assertFalse(edit.findViewById(R.id.btn_save).isClickable());
        // Leaving with a change asks whether to save; saving an empty name is refused.
        click(edit, R.id.iv_back);
        DialogFragment ask = (DialogFragment) edit.getFragmentManager().findFragmentByTag("exit");
        assertNotNull(ask);
        ask.getView().findViewById(R.id.btn_positive).performClick();
        // Runs what the positive click queued before the toast is read.
        idle();
        assertEquals(edit.getString(R.string.check_input), ShadowToast.getTextOfLatestToast());
        // The refused save leaves the name on the server unchanged.
        assertEquals("小明", api("api/user/info").getAsJsonObject("body").get("realName").getAsString());
    }

    @Test
    public void pushClickOpensTheMessageItNames() throws Exception {
        logIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent click = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .putExtra("body", "{\"extra\":{\"type\":\"1\",\"id\":\"1\",\"link\":\"\"}}");
        WelcomeActivity welcome = start(WelcomeActivity.class, click);
        ShadowVideoView video = Shadow.extract((VideoView) welcome.findViewById(R.id.vv_start));
        // The start video is ended by calling its completion listener by hand; the welcome screen
        // then starts home, and home starts the message detail that the push names.
        video.getOnCompletionListener().onCompletion(null);
        idle();
        HomeActivity home = next(welcome, HomeActivity.class);
        MessageDetailActivity detail = next(home, MessageDetailActivity.class);
        waitFor("the message", () -> "新刊上线".equals(text(detail, R.id.tv_msg_title)));
        assertEquals(detail.getString(R.string.push_type_magazine), text(detail, R.id.tv_title));

        // An activity message with a link opens the mall page; an unknown id shows the server's answer.
        com.solritec.highfive.app.App.appComponent.getPushManager().jumpToTarget(
                push(2, 2, server.baseUrl() + "media/activity.mp4"), home);
        Intent mall = shadowOf(home).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), mall.getComponent().getClassName());
        // Id 99 still opens a detail screen, whose load the server refuses with a 消息不存在 toast.
        com.solritec.highfive.app.App.appComponent.getPushManager().jumpToTarget(push(3, 99, ""), home);
        MessageDetailActivity missing = next(home, MessageDetailActivity.class);
        waitFor("the refusal", () -> "消息不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    // ------------------------------------------------------------------ helpers

    private static com.solritec.highfive.mvp.model.entity.PushMessage push(int type, int id, String link) {
        // Only type, id and link are set; jumpToTarget is called with nothing else.
        com.solritec.highfive.mvp.model.entity.PushMessage m = new com.solritec.highfive.mvp.model.entity.PushMessage();
        m.setType(type);
        m.setId(id);
        m.setLink(link);
        return m;
    }

    /**
     * The download finishes; the installer permission (refused until then, see the classes' setup)
     * is asked once, then the APK is handed over.
     */
    static void installs(Activity center) throws Exception {
        // The settings screen answers RESULT_OK by default.
        installs(center, Activity.RESULT_OK);
    }

    /** As above; the settings screen answers with this result once the permission is on. */
    static void installs(Activity center, int settingsResult) throws Exception {
        // Started intents are recorded app-wide: earlier ones (the screen's own start) are skipped.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] asked = {null};
        waitFor("the install permission request (last toast: " + ShadowToast.getTextOfLatestToast() + ")", () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(center).getNextStartedActivityForResult();
            // Other intents started for a result are taken from the queue and dropped while
            // waiting.
            if (next != null && "android.settings.MANAGE_UNKNOWN_APP_SOURCES".equals(next.intent.getAction())) {
                asked[0] = next;
            }
            return asked[0] != null;
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = asked[0];
        // The request code the screen passed when asking for the setting must be 100.
        assertEquals(100, ask.requestCode);
        File apk = new File(com.solritec.highfive.app.App.appComponent.getAppConfigHelper().getUpdateApkPath(), "highfive-update.apk");
        // The downloaded file sits under the configured update path with a fixed name.
        assertTrue(apk.exists());
        // The permission is granted before the result is delivered, so it is already on when the
        // screen gets the result.
        shadowOf(center.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(center).receiveResult(ask.intent, settingsResult, null);
        Intent install = shadowOf(center).getNextStartedActivity();
        // Non-view intents are skipped; if the queue runs out, install is null and the assertion
        // below fails.
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(center).getNextStartedActivity();
        }
        assertNotNull("no installer started", install);
        assertEquals(APK_TYPE, install.getType());
        // The APK is handed over as a content URI of the app's file provider authority.
        assertEquals("com.solritec.highfive.fileprovider", install.getData().getAuthority());
    }
}
