package com.solritec.highfive;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.devring.a_2;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.MagazineResourceModelImpl;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.MagazineResourcesRes;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.solritec.highfive.mvp.view.activity.StudyPartActivity;
import com.solritec.highfive.standin.StandInServer;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs in-process for each test class and the app's
 * server-address setting points at it; screens are driven as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public abstract class AppTest {

    protected static StandInServer server;

    /** RxJava tasks of the app (requests on the io threads, their answers on the main thread) running now. */
    private static final AtomicInteger running = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
        server = StandInServer.start(0);
        System.setProperty("highfive.server_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("highfive.server_url");
    }

    /** The intent the password screen started at the end of {@link #logIn} (HomeActivity or SelectRoleActivity). */
    protected static Intent afterLogIn;

    /** What a phone has when the app starts. */
    @Before
    public void asOnAPhone() throws Exception {
        // Butter Knife's click debounce is static: a phone starts a new process, here a click of the
        // last test on a screen that never got a frame would leave it off.
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // FileProvider keeps the folders of the first test's app in a static cache: a phone starts
        // a new process, here the next test's folders differ.
        Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // The download library's context comes from its content provider (merged manifest on a phone).
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class,
                "com.solritec.highfive.com.liulishuo.okdownload");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        // A phone has free storage: downloads (sub-issue media, the update) check it first.
        org.robolectric.shadows.ShadowStatFs.registerStats(
                com.jalletia.devring.g.e.a(RuntimeEnvironment.getApplication()), 4096, 4096, 4096);
        // The phone is on Wi-Fi (downloads and the video player check the network).
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    /**
     * A phone starts a new process for each start; here the app's state is static: the requests of
     * this test answer within it (else, sent with the next test's headers, they could log it out),
     * and the next test's App installs the default EventBus again.
     */
    @After
    public void forgetEventBus() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3; quiet = running.get() == 0 ? quiet + 1 : 0) {
            assertTrue("the app's requests did not answer", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        // A test that paused the frames (see pauseFrames) gets them back for the next one.
        ShadowChoreographer.setPaused(false);
        afterLogIn = null;
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * From here frames run only as the main thread's clock moves on, so an endless animation (the
     * ripple on the current study step) can't keep idle() from returning; undone after each test.
     */
    protected static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs what is queued on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (requests answer on background threads), or fails after 10 s. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Starts an activity with an intent, created and resumed. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        attach(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Moves the clock on frame by frame (at most ten) until the view's window has had its first frame, so
     * the view is attached and what it posts runs (Butter Knife's click debounce is re-armed by a post).
     */
    private static void attach(View view) {
        for (int i = 0; i < 10 && !view.isAttachedToWindow(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    /** The activity that `from` started (asserting its class), created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        waitFor(from.getClass().getSimpleName() + " to start " + expected.getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** Clicks a view of the activity and runs what the click queued. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
        attach(view);
    }

    /** Types text into a text field of the activity. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts a view and its visible children show. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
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

    /** Whether the view shows whole in its window: its parents and the window's edge cut nothing off. */
    protected static boolean shownWhole(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() >= view.getWidth() && shown.height() >= view.getHeight();
    }

    /**
     * Logs in as a user does (LoginAccountActivity, then LoginPwdActivity), so the app's own login
     * code saves the login and user info and sets the auth headers; returns once the password
     * screen has moved on (to HomeActivity, or SelectRoleActivity for an account with no child).
     */
    protected static void logIn(String mobile, String password) {
        // The login screens need their frames (they have no endless animation).
        ShadowChoreographer.setPaused(false);
        try {
            com.solritec.highfive.mvp.view.activity.LoginAccountActivity account =
                    start(com.solritec.highfive.mvp.view.activity.LoginAccountActivity.class, new Intent());
            type(account, R.id.et_account, mobile);
            click(account, R.id.btn_next);
            com.solritec.highfive.mvp.view.activity.LoginPwdActivity pwd =
                    next(account, com.solritec.highfive.mvp.view.activity.LoginPwdActivity.class);
            type(pwd, R.id.et_pwd, password);
            click(pwd, R.id.btn_next);
            waitFor("the login of " + mobile, () -> shadowOf(pwd).peekNextStartedActivity() != null);
            // Taken off the queue of started activities, so a later next() doesn't pick it up.
            afterLogIn = shadowOf(pwd).getNextStartedActivity();
        } catch (Exception e) {
            throw new AssertionError("login of " + mobile + " failed", e);
        }
    }

    /** Saves the screen as target/screens/NAME.png (needs native graphics) and prints the texts it shows. */
    protected static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " -> " + png.getPath() + " texts: " + texts(decor));
        return png;
    }

    /**
     * Logs in, downloads the sub-issue's resources the way the sub-issue list does, and opens its
     * study part screen with the extras the list passes (currentStep: the steps done before).
     */
    @SuppressWarnings("unchecked")
    protected static StudyPartActivity studyPart(String mobile, String subItemId, int type, String steps, int currentStep)
            throws Exception {
        logIn(mobile, "123456");
        MagazineResourceModelImpl model = new MagazineResourceModelImpl();
        long id = Long.parseLong(subItemId);
        HttpResult<MagazineResourcesRes> result =
                (HttpResult<MagazineResourcesRes>) model.fetchMagazineResources(id, type).blockingFirst();
        assertEquals(1, result.getStatus());
        model.saveResources(result.getBody());
        final boolean[] done = {false};
        model.startDownload(id, type, new DownloadContextListener() {
            @Override
            public void taskEnd(DownloadContext context, DownloadTask task, EndCause cause, Exception realCause, int remainCount) {
                model.onTaskEnd(task, cause);
            }

            @Override
            public void queueEnd(DownloadContext context) {
                done[0] = true;
            }
        });
        waitFor("the download", () -> done[0]);
        pauseFrames();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyPartActivity.class);
        intent.putExtra("magazine_id", subItemId.substring(0, 4));
        intent.putExtra("sub_magazine_id", subItemId);
        intent.putExtra("sub_magazine_type", type);
        intent.putExtra("steps", steps);
        intent.putExtra("current_step", currentStep);
        intent.putExtra("title", "The Little Red Hen");
        intent.putExtra("magazineDate", "2026年9月");
        return start(StudyPartActivity.class, intent);
    }

    /**
     * Runs the main thread with its clock moving until the condition holds, or fails after 10 s; then
     * lets the frame that the change asked for run, as what a click posts next waits behind it.
     */
    protected static void settle(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            play(50);
            if (Boolean.TRUE.equals(condition.call())) {
                shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Lets the clock (countdowns, audio, delayed messages) run on for this long. */
    protected static void play(long millis) {
        // In steps: idleFor moves the clock to its end at once, so a message re-posted with a delay
        // would run only once per call.
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis - t)));
        }
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog with this tag while it shows, else null. */
    protected static DialogFragment dialog(Activity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    /** Waits for the dialog with this tag, as the server's answers come in. */
    protected static DialogFragment dialogShown(Activity activity, String tag) throws Exception {
        settle("dialog " + tag, () -> dialog(activity, tag) != null);
        return dialog(activity, tag);
    }

    protected static List<String> dialogTexts(Activity activity, String tag) {
        DialogFragment dialog = dialog(activity, tag);
        assertNotNull("no dialog " + tag, dialog);
        return texts(dialog.getDialog().getWindow().getDecorView());
    }

    /** What the microphone hears from now on: these samples (16 kHz), then silence. */
    protected static void speak(short[] samples) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int pos;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = pos < samples.length ? samples[pos] : 0;
                    pos++;
                }
                return size;
            }
        });
    }

    /** One second of a loud tone. */
    protected static short[] voiced() {
        short[] s = new short[16000];
        for (int i = 0; i < s.length; i++) {
            s[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 16000));
        }
        return s;
    }

    /** Whether the app's sound player played this sound (its load completes here). */
    protected static boolean soundPlayed(int rawId) throws Exception {
        Field field = App.appComponent.getSoundPlayer().getClass().getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(App.appComponent.getSoundPlayer());
        shadowOf(pool).notifyResourceLoaded(rawId, true);
        return shadowOf(pool).wasResourcePlayed(rawId);
    }

    /** The body of a request the server answered with success. */
    protected static <T> T get(Observable<HttpResult<T>> request) {
        HttpResult<T> result = request.blockingFirst();
        assertEquals(1, result.getStatus());
        return result.getBody();
    }

    /** Asserts that the file is the app's download of the stand-in server's media/NAME. */
    protected static void assertDownloaded(String media, String path) throws Exception {
        assertArrayEquals(path, Files.readAllBytes(Paths.get("stubs/server/data/media", media)),
                Files.readAllBytes(Paths.get(path)));
    }

    /** The colour in the middle of the picture that the view shows (decoded under native graphics). */
    protected static int colourShown(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The page at this address once the server answers it with 200. */
    protected static String waitForPage(String url) throws Exception {
        final String[] page = {null};
        settle(url, () -> {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() != 200) {
                return false;
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                page[0] = s.next();
            }
            return true;
        });
        return page[0];
    }

    protected static long totalScore() {
        return get(a_2.j().a(AppApi.class).getScoreStat()).getTotalScore();
    }
}
