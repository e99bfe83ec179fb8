package com.solritec.highfive;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.solritec.highfive.mvp.view.activity.DirectVideoActivity;
import com.solritec.highfive.mvp.view.activity.HomeActivity;
import com.solritec.highfive.mvp.view.activity.LoginRegisterActivity;
import com.solritec.highfive.mvp.view.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone does: the application class of the manifest is created and the
 * activity of the manifest's launcher intent is started; the splash video plays to its end and the
 * app moves on by the user's state. The screen reached is saved as a PNG in target/screens/ and the
 * texts it shows are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsIntroThenLoginRegister() throws Exception {
        Activity intro = next(launch(), DirectVideoActivity.class);
        // The user skips the intro video with its start button.
        click(intro, R.id.btn_start);
        Activity loginRegister = next(intro, LoginRegisterActivity.class);

        assertEquals(View.VISIBLE, loginRegister.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, loginRegister.findViewById(R.id.btn_register).getVisibility());
        screenshot(loginRegister, "login_register");
    }

    @Test
    public void laterStartGoesStraightToLoginRegister() throws Exception {
        // The intro video was seen on an earlier start (AppConfigHelper's "config_has_directed").
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_config", Context.MODE_PRIVATE).edit()
                .putBoolean("config_has_directed", true).commit();

        Activity loginRegister = next(launch(), LoginRegisterActivity.class);
        assertEquals(View.VISIBLE, loginRegister.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void loggedInUserStartsOnHome() throws Exception {
        logIn("13800000001", "123456");

        Activity home = next(launch(), HomeActivity.class);
        RecyclerView issues = home.findViewById(R.id.rv_magazine);
        waitFor("the issues", () -> issues.getAdapter() != null && issues.getAdapter().getItemCount() > 0);
        // The offers that open on the home are answered as a user does: the update later, the trial not now.
        dialogShown(home, "version_update").getView().findViewById(R.id.btn_negative).performClick();
        dialogShown(home, "applyTryUse").getView().findViewById(R.id.iv_close).performClick();
        // Frames run as the clock moves on: one second lays the screen out for the picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(home, "home");
    }

    /** The launcher activity of the manifest, started with the launcher's intent, its splash video played to the end. */
    Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The App pointed the framework's HTTP client at the server-address setting.
        assertEquals(server.baseUrl(), com.jalletia.devring.a_2.i().getBaseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launcher);
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        Activity welcome = start(WelcomeActivity.class, launcher);

        ShadowVideoView video = Shadow.extract((VideoView) welcome.findViewById(R.id.vv_start));
        assertTrue("the splash video was not started", video.getCurrentVideoState() == ShadowVideoView.START);
        video.getOnCompletionListener().onCompletion(null);
        idle();
        return welcome;
    }
}
