package com.solritec.highfive;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.solritec.highfive.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone does: the stand-in server runs, the application class of the manifest
 * is created, and the activity of the manifest's launcher intent is started; the splash video plays
 * to its end and the app moves on by the user's state. Each screen reached is saved as a PNG in
 * target/start/ and the texts it shows are printed. The screens are named by class name, so this
 * file compiles while they are still out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartTest {

    static final String SCREENS = "com.solritec.highfive.mvp.view.activity.";

    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        // The app's server-address setting (AppConfigHelper.getBaseUrl), read when the app starts.
        System.setProperty("highfive.server_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("highfive.server_url");
    }

    /**
     * A phone starts a new process for each start; here the next test's App installs the default
     * EventBus again.
     */
    @After
    public void forgetEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void firstStartShowsIntroThenLoginRegister() throws Exception {
        Activity welcome = launch();

        Activity intro = next(welcome, "DirectVideoActivity");
        // The user skips the intro video with its start button.
        intro.findViewById(R.id.btn_start).performClick();
        Activity loginRegister = next(intro, "LoginRegisterActivity");

        assertEquals(View.VISIBLE, loginRegister.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, loginRegister.findViewById(R.id.btn_register).getVisibility());
        show(loginRegister, "login_register");
    }

    @Test
    public void laterStartGoesStraightToLoginRegister() throws Exception {
        // The intro video was seen on an earlier start (AppConfigHelper's "config_has_directed").
        context().getSharedPreferences("sp_config", Context.MODE_PRIVATE).edit()
                .putBoolean("config_has_directed", true).commit();
        Activity welcome = launch();

        Activity loginRegister = next(welcome, "LoginRegisterActivity");
        assertEquals(View.VISIBLE, loginRegister.findViewById(R.id.btn_login).getVisibility());
    }

    /**
     * The launcher activity of the manifest, started with the launcher's intent, its splash video
     * played to the end.
     */
    Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The App pointed the framework's HTTP client at the server-address setting.
        assertEquals(server.baseUrl(), com.jalletia.devring.a_2.i().getBaseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launcher);
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        assertEquals(SCREENS + "WelcomeActivity", cls.getName());
        Activity welcome = Robolectric.buildActivity(cls, launcher).setup().get();
        idle();

        VideoView splash = welcome.findViewById(R.id.vv_start);
        ShadowVideoView video = Shadow.extract(splash);
        assertTrue("the splash video was not started", video.getCurrentVideoState() == ShadowVideoView.START);
        video.getOnCompletionListener().onCompletion(null);
        idle();
        return welcome;
    }

    /** The activity that `from` started (asserting its class), created and resumed. */
    static Activity next(Activity from, String expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(SCREENS + expected, intent.getComponent().getClassName());
        assertTrue(from.getClass().getSimpleName() + " did not finish", from.isFinishing());
        Class<? extends Activity> cls = Class.forName(SCREENS + expected).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the screen as target/start/NAME.png and prints the texts it shows. */
    static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("START " + activity.getClass().getSimpleName() + " -> " + png.getPath());
        System.out.println("START texts shown: " + texts);
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
