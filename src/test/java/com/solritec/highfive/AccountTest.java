/*
 * Robolectric tests drive the login, register, reset and activation screens as a user does, typing
 * and clicking through helpers inherited from AppTest. They then check three places: which
 * activity was started next, what the server's api/user/info answers for the logged-in user, and
 * what UserManager holds locally. The seeded accounts differ in state: 13800000001 has a child,
 * 13800000002 has none, 13800000003 has no password yet, and 13800000004 is used for the reset.
 * SMS codes are read back from the server, not guessed.
 */
package com.solritec.highfive;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.view.activity.ActiveActivity;
import com.solritec.highfive.mvp.view.activity.AddChildActivity;
import com.solritec.highfive.mvp.view.activity.ForgetPwdActivity;
import com.solritec.highfive.mvp.view.activity.HelpActivity;
import com.solritec.highfive.mvp.view.activity.HomeActivity;
import com.solritec.highfive.mvp.view.activity.LoginAccountActivity;
import com.solritec.highfive.mvp.view.activity.LoginPwdActivity;
import com.solritec.highfive.mvp.view.activity.LoginRegisterActivity;
import com.solritec.highfive.mvp.view.activity.MallActivity;
import com.solritec.highfive.mvp.view.activity.RegisterActivity;
import com.solritec.highfive.mvp.view.activity.SelectRoleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens, from LoginRegisterActivity on, against the stand-in server.
 */
public class AccountTest extends AppTest {

    @Test
    public void newUserRegistersPicksRoleAddsChildAndLandsHome() throws Exception {
        LoginRegisterActivity entry = start(LoginRegisterActivity.class, new Intent());
        click(entry, R.id.btn_register);
        RegisterActivity register = next(entry, RegisterActivity.class);
        type(register, R.id.et_account, "13900000001");
        // The code is requested with the screen's own button and read back from the server, so the
        // real check runs on submit.
        type(register, R.id.et_verify, sendSmsCode(register, "13900000001"));
        type(register, R.id.et_pwd, "abc123");
        click(register, R.id.btn_submit);

        SelectRoleActivity role = next(register, SelectRoleActivity.class);
        click(role, R.id.iv_dad);
        click(role, R.id.btn_next);
        AddChildActivity child = next(role, AddChildActivity.class);
        // The space inside the name is expected to be gone by the time the name reaches the server
        // and UserManager.
        type(child, R.id.et_name, "小 刚");
        click(child, R.id.ll_birthday);
        // The birthday dialog is confirmed as it opens; the date it leaves on screen is read and
        // compared with the server below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        String birthday = text(child, R.id.tv_birthday);
        byte[] avatar = pickAvatar(child);
        click(child, R.id.btn_next);

        // started() checks the intent only; HomeActivity itself is not run.
        Intent home = started(child, HomeActivity.class);
        assertNotNull(home);
        JsonObject info = serverUserInfo().getAsJsonObject("body");
        assertEquals("小刚", info.get("realName").getAsString());
        // Clicking iv_dad is expected to send role id 2.
        assertEquals(2, info.get("roleId").getAsInt());
        assertEquals(birthday, info.get("birthday").getAsString());
        // The avatar downloaded from the server must equal the bytes the crop step wrote, so the
        // upload carried the cropped file unchanged.
        assertTrue(java.util.Arrays.equals(avatar, get(info.get("headPortraitUrl").getAsString())));
        assertEquals("小刚", App.appComponent.getUserModel().getLocalUserInfo().getBabyName());
    }

    @Test
    public void logInWithAChildGoesHome() throws Exception {
        LoginPwdActivity pwd = toPasswordScreen("13800000001");
        type(pwd, R.id.et_pwd, "123456");
        click(pwd, R.id.btn_next);
        started(pwd, HomeActivity.class);

        UserManager user = App.appComponent.getUserModel();
        assertTrue(user.isLoggedIn());
        assertEquals("小明", user.getLocalUserInfo().getBabyName());
        // The headers held by a_2.i() must carry the same Authorization value as UserManager.
        Map<String, String> headers = com.jalletia.devring.a_2.i().getHeaders();
        assertEquals(user.getAuthHeaders().get("Authorization"), headers.get("Authorization"));
        // This account with a child answers status 1. The childless account in the next test
        // answers 7001 and goes to SelectRoleActivity instead.
        assertEquals(1, serverUserInfo().get("status").getAsInt());
    }

    @Test
    public void logInWithoutAChildGoesToSelectRole() throws Exception {
        LoginPwdActivity pwd = toPasswordScreen("13800000002");
        type(pwd, R.id.et_pwd, "123456");
        click(pwd, R.id.btn_next);
        started(pwd, SelectRoleActivity.class);
        assertEquals(7001, serverUserInfo().get("status").getAsInt());
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() throws Exception {
        LoginPwdActivity pwd = toPasswordScreen("13800000004");
        click(pwd, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(pwd, ForgetPwdActivity.class);
        assertEquals("13800000004", text(forget, R.id.et_account));
        type(forget, R.id.et_verify, sendSmsCode(forget, "13800000004"));
        type(forget, R.id.et_pwd, "newpass1");
        click(forget, R.id.btn_submit);
        started(forget, HomeActivity.class);

        // A fresh login with the new password shows that the reset reached the server.
        logIn("13800000004", "newpass1");
        assertEquals("乐乐", App.appComponent.getUserModel().getLocalUserInfo().getBabyName());
    }

    @Test
    public void passwordlessAccountIsActivatedAndLogsIn() throws Exception {
        LoginAccountActivity account = start(LoginAccountActivity.class, new Intent());
        type(account, R.id.et_account, "13800000003");
        click(account, R.id.btn_next);
        // This activation prompt and the unknown-number prompt both appear as a dialog fragment
        // tagged "direct".
        View dialog = dialogRoot(account, "direct");
        assertTrue(texts(dialog).contains("请通过短信验证码激活账号"));
        dialog.findViewById(R.id.btn_confirm).performClick();
        ActiveActivity active = next(account, ActiveActivity.class);
        assertEquals("13800000003", text(active, R.id.et_account));

        type(active, R.id.et_verify, sendSmsCode(active, "13800000003"));
        type(active, R.id.et_pwd, "first1");
        click(active, R.id.btn_submit);
        started(active, HomeActivity.class);
        assertEquals("小红", App.appComponent.getUserModel().getLocalUserInfo().getBabyName());
    }

    @Test
    public void helpOpensFromTheLoginScreens() throws Exception {
        LoginAccountActivity account = start(LoginAccountActivity.class, new Intent());
        click(account, R.id.iv_help);
        HelpActivity help = next(account, HelpActivity.class);
        // The help text appears later than the activity, so the test waits for it before reading
        // the rest.
        waitFor("the help text", () -> texts(help.getWindow().getDecorView()).contains("登录帮助"));
        assertTrue(texts(help.getWindow().getDecorView()).toString().contains("忘记密码可通过短信验证码重置"));
    }

    @Test
    public void agreementAndPrivacyPagesOpenWithTheirTitles() throws Exception {
        LoginRegisterActivity entry = start(LoginRegisterActivity.class, new Intent());
        click(entry, R.id.xieyi);
        MallActivity agreement = next(entry, MallActivity.class);
        assertEquals("服务协议", text(agreement, R.id.tv_title));
        // entry is clicked again without going back; this second MallActivity must carry the
        // privacy title.
        click(entry, R.id.zhengce);
        MallActivity privacy = next(entry, MallActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        // The privacy page gets its address through the mallUrl extra.
        assertTrue(privacy.getIntent().getStringExtra("mallUrl").startsWith("http"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void unknownAccountIsOfferedRegistration() throws Exception {
        LoginAccountActivity account = start(LoginAccountActivity.class, new Intent());
        type(account, R.id.et_account, "13911112222");
        click(account, R.id.btn_next);
        View dialog = dialogRoot(account, "direct");
        assertTrue(texts(dialog).contains("手机号不存在请去注册"));
        dialog.findViewById(R.id.btn_confirm).performClick();
        RegisterActivity register = next(account, RegisterActivity.class);
        // The typed number is carried over to the register screen.
        assertEquals("13911112222", text(register, R.id.et_account));
    }

    @Test
    public void wrongOrTooShortPasswordDoesNotLogIn() throws Exception {
        LoginPwdActivity pwd = toPasswordScreen("13800000001");
        type(pwd, R.id.et_pwd, "123");
        // Three characters are below the six that the password rule asks for, so the button stays
        // disabled.
        assertFalse(pwd.findViewById(R.id.btn_next).isClickable());
        type(pwd, R.id.et_pwd, "654321");
        click(pwd, R.id.btn_next);
        waitFor("the wrong-password message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused password there is no next screen and no login.
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertFalse(App.appComponent.getUserModel().isLoggedIn());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        type(register, R.id.et_account, "13900000002");
        String code = sendSmsCode(register, "13900000002");
        // Whatever the real code is, a different six-digit code is typed, so the server must
        // refuse it.
        type(register, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_pwd, "abc123");
        click(register, R.id.btn_submit);
        waitFor("the wrong-code message", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsGiveTheScreensMessages() throws Exception {
        String checkInput = RuntimeEnvironment.getApplication().getString(R.string.check_input);
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        click(register, R.id.btn_verify);
        // With no number typed, asking for a code shows check_input.
        assertEquals(checkInput, ShadowToast.getTextOfLatestToast());

        SelectRoleActivity role = start(SelectRoleActivity.class, new Intent());
        click(role, R.id.btn_next);
        assertEquals("请选择其中一个角色", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(role).getNextStartedActivity());

        // role 1 is passed in so the screen opens as it would after a role was picked.
        AddChildActivity child = start(AddChildActivity.class, new Intent().putExtra("role", 1));
        // A name of spaces alone counts as empty.
        type(child, R.id.et_name, "  ");
        child.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals(checkInput, ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** From LoginRegisterActivity through LoginAccountActivity to the password screen of a seeded account. */
    private static LoginPwdActivity toPasswordScreen(String mobile) throws Exception {
        LoginRegisterActivity entry = start(LoginRegisterActivity.class, new Intent());
        click(entry, R.id.btn_login);
        LoginAccountActivity account = next(entry, LoginAccountActivity.class);
        type(account, R.id.et_account, mobile);
        click(account, R.id.btn_next);
        return next(account, LoginPwdActivity.class);
    }

    /** Asks for an SMS code with the screen's button and returns the code the stand-in server sent. */
    private static String sendSmsCode(Activity activity, String mobile) throws Exception {
        click(activity, R.id.btn_verify);
        String sent = RuntimeEnvironment.getApplication().getString(R.string.send_verify_success);
        waitFor("the SMS code", () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // Once a code is sent, the button stays disabled while its count-down runs.
        assertFalse(activity.findViewById(R.id.btn_verify).isClickable());
        return server.lastSmsCode(mobile);
    }

    /** The intent `from` started (asserting its class), without starting that screen. */
    private static Intent started(Activity from, Class<? extends Activity> expected) throws Exception {
        waitFor(from.getClass().getSimpleName() + " to start " + expected.getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The views of the dialog fragment the activity shows under the tag. */
    private static View dialogRoot(Activity activity, String tag) throws Exception {
        waitFor("dialog " + tag, () -> activity.getFragmentManager().findFragmentByTag(tag) != null);
        // idle() runs after the fragment exists, so its dialog is built before its views are read.
        idle();
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(tag);
        return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
    }

    /**
     * Picks the avatar as a user does: the avatar button, the album in PhotoDialog, a picture from
     * the album, and the crop (the test plays the album and crop apps). Returns the cropped bytes.
     */
    private static byte[] pickAvatar(AddChildActivity child) throws Exception {
        // CAMERA is granted up front, so the avatar button can go straight on to PhotoDialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(child, R.id.iv_avatar);
        dialogRoot(child, "photo").findViewById(R.id.btn_album).performClick();
        idle();
        ShadowActivity shadow = shadowOf(child);
        Intent album = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picture = File.createTempFile("album", ".jpg");
        // Any bytes serve as the album picture; only the crop output is compared later.
        write(picture, new byte[]{1, 2, 3, 4});
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();

        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] cropped = {9, 8, 7, 6, 5};
        // The crop result is written to the file the app named in EXTRA_OUTPUT, where the app
        // reads it back after RESULT_OK.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), cropped);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        idle();
        return cropped;
    }

    private static void write(File file, byte[] bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** api/user/info as the stand-in server answers it for the logged-in user. */
    private static JsonObject serverUserInfo() throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "api/user/info");
        // UserManager's auth headers make the server answer for the user who is logged in.
        for (Map.Entry<String, String> header : App.appComponent.getUserModel().getAuthHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // try-with-resources closes the response and its body.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static byte[] get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
