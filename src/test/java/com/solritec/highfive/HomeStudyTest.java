package com.solritec.highfive;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalletia.devring.a_2;
import com.solritec.highfive.mvp.model.db.GsjtResourceDao;
import com.solritec.highfive.mvp.model.entity.table.GsjtResource;
import com.solritec.highfive.mvp.model.entity.table.IspySubResource;
import com.solritec.highfive.mvp.model.entity.table.ResourceRecord;
import com.solritec.highfive.mvp.view.activity.HelpActivity;
import com.solritec.highfive.mvp.view.activity.HomeActivity;
import com.solritec.highfive.mvp.view.activity.MagazineMenuActivity;
import com.solritec.highfive.mvp.view.activity.MallActivity;
import com.solritec.highfive.mvp.view.activity.StudyPartActivity;
import com.solritec.highfive.mvp.view.activity.SubMagazineListActivity;
import com.solritec.highfive.mvp.view.activity.TodayStudyActivity;
import com.solritec.highfive.mvp.view.widget.jzvideo.HighFiveVideo;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.List;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The issues on the home screen, the paid/trial gate, a sub-issue's download and study
 * steps, a video step, today's study. User 13800000001 studies the sample issue 1001; user
 * 13800000004 goes through the trial of issue 1002.
 */
public class HomeStudyTest extends AppTest {

    /** The carousel's placeholder rows before the first issue (MagazineStyle top). */
    private static final int PADDING = 2;

    @Test
    public void loggedInUserSeesIssuesAvatarNameAndUnreadDot() throws Exception {
        HomeActivity home = home("13800000001");
        RecyclerView issues = home.findViewById(R.id.rv_magazine);
        assertEquals(3 + 2 * PADDING, issues.getAdapter().getItemCount());
        assertEquals("2026年9月", issue(issues, 0).getDate());
        assertEquals("小明", text(home, R.id.tv_name));
        // Three push messages are unread.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_point).getVisibility());
        // The current issue's animation is downloaded and plays behind the carousel.
        LottieAnimationView background = home.findViewById(R.id.lav_bg);
        settle("the animation", () -> background.getComposition() != null);
        assertTrue(new File(home.getCacheDir(), "animation/home_bg.json").exists()
                || new File(home.getExternalCacheDir(), "animation/home_bg.json").exists());
        // The sample issue is open, the others are locked until bought or tried. (The header's date:
        // the issue cards, drawn under the header, have a tv_date too.)
        assertEquals("体验刊", text((View) home.findViewById(R.id.tv_name).getParent(), R.id.tv_date));
    }

    @Test
    public void sampleIssueOpensToMenuSubIssuesDownloadAndStudyParts() throws Exception {
        HomeActivity home = home("13800000001");
        openIssue(home, 0);
        // The front issue shows its progress picture whole.
        assertTrue(shownWhole(issue(home.findViewById(R.id.rv_magazine), 0).findViewById(R.id.iv_progress)));
        MagazineMenuActivity menu = enter(home, MagazineMenuActivity.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_activity).getVisibility());
        tap(menu, R.id.tv_story);
        SubMagazineListActivity list = enter(menu, SubMagazineListActivity.class);
        StudyPartActivity part = download(list);

        // The resources are in the database with their files downloaded.
        assertNotNull(a_2.a(ResourceRecord.class).loadOne(10011L));
        List<GsjtResource> listening = ((com.jalletia.devring.d.a_2) a_2.a(GsjtResource.class)).queryBuilder()
                .where(GsjtResourceDao.Properties.SubMagazineId.eq(10011L)).list();
        assertFalse(listening.isEmpty());
        for (GsjtResource r : listening) {
            assertTrue(r.getImagePath(), new File(r.getImagePath()).length() > 0);
            assertTrue(r.getAudioPath(), new File(r.getAudioPath()).length() > 0);
        }
        // Steps 1#2#3#4#5: the first is the current one, the others locked (plus the trailing blank row).
        RecyclerView steps = part.findViewById(R.id.rv_story_menu);
        assertEquals(5 + 1, steps.getAdapter().getItemCount());
        assertEquals("精读视频", ((TextView) steps.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_content)).getText().toString());
        // A locked step does not open.
        steps.findViewHolderForAdapterPosition(1).itemView.performClick();
        step();
        assertNull(shadowOf(part).getNextStartedActivity());
    }

    @Test
    public void aMissingFileOfAHiddenObjectIsDownloadedAgain() throws Exception {
        HomeActivity home = home("13800000001");
        openIssue(home, 0);
        MagazineMenuActivity menu = enter(home, MagazineMenuActivity.class);
        tap(menu, R.id.tv_game);
        SubMagazineListActivity list = enter(menu, SubMagazineListActivity.class);
        download(list);
        File file = null;
        for (IspySubResource object : ((com.jalletia.devring.d.a_2<IspySubResource, Long>) a_2.a(IspySubResource.class))
                .queryBuilder().list()) {
            if (new File(object.getImagePath()).isFile()) {
                file = new File(object.getImagePath());
            }
        }
        assertNotNull("no hidden object's picture was downloaded", file);
        assertTrue(file.delete());
        // Picked again, the sub-issue fetches what is missing.
        download(list);
        assertTrue(file.length() > 0);
    }

    @Test
    public void unpaidIssueOffersTrialThenOpensUntilTheTrialExpires() throws Exception {
        HomeActivity home = home("13800000004");
        // The trial offer (help 3) comes with the issues while it was never taken; closed, it comes
        // again on a locked issue.
        settle("the trial offer", () -> dialog(home, "applyTryUse") != null);
        clickInDialog(home, "applyTryUse", R.id.iv_close);
        openIssue(home, 1);
        settle("the trial offer again", () -> dialog(home, "applyTryUse") != null);
        assertTrue(dialogTexts(home, "applyTryUse").contains("免费试用"));
        assertNull(shadowOf(home).getNextStartedActivity());
        clickInDialog(home, "applyTryUse", R.id.btn_confirm);

        // With the trial, the issue opens after its explanation with the expiry date (help 4).
        settle("the explanation", () -> {
            openIssueIfUnlocked(home, 1);
            return dialog(home, "confirm") != null;
        });
        assertTrue(dialogTexts(home, "confirm").toString(), dialogTexts(home, "confirm").toString().contains("您正在试用，试用期至20"));
        clickInDialog(home, "confirm", R.id.btn_confirm);
        MagazineMenuActivity menu = enter(home, MagazineMenuActivity.class);
        assertEquals("1002", menu.getIntent().getStringExtra("magazineId"));

        // Once the trial has run out the buy notice shows, and leads to the purchase help (help 2).
        server.advanceClock(8L * 24 * 3600 * 1000);
        tap(home, R.id.iv_mall);
        // Back from the mall the issues are loaded again.
        RecyclerView issues = home.findViewById(R.id.rv_magazine);
        RecyclerView.Adapter before = issues.getAdapter();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        settle("the issues again", () -> issues.getAdapter() != before);
        settle("the buy notice", () -> {
            openIssueIfUnlocked(home, 1);
            return dialog(home, "confirm") != null;
        });
        assertTrue(dialogTexts(home, "confirm").toString(), dialogTexts(home, "confirm").contains(home.getString(R.string.not_buy_magazine)));
        clickInDialog(home, "confirm", R.id.btn_confirm);
        HelpActivity help = enter(home, HelpActivity.class);
        assertEquals(2, help.getIntent().getIntExtra("help_id", 0));
    }

    /** The course-resource and mall buttons open the web screen on pages of the server (the mall sells nothing). */
    @Test
    public void courseResourcesAndMallOpenPagesOfTheServer() throws Exception {
        HomeActivity home = home("13800000001");
        tap(home, R.id.iv_course_source);
        String course = shadowOf((WebView) enter(home, MallActivity.class).findViewById(R.id.wv_mall)).getLastLoadedUrl();
        assertTrue(course, course.startsWith(server.baseUrl()));
        assertTrue(waitForPage(course).contains("The Little Red Hen"));
        tap(home, R.id.iv_mall);
        String mall = shadowOf((WebView) enter(home, MallActivity.class).findViewById(R.id.wv_mall)).getLastLoadedUrl();
        assertTrue(mall, mall.startsWith(server.baseUrl()));
        assertTrue(waitForPage(mall).contains("未购买"));
    }

    @Test
    public void videoStepPlaysInPlace() throws Exception {
        StudyPartActivity part = activityStudyParts(home("13800000001"));
        HighFiveVideo video = playFirstStep(part);
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, video.currentScreen);
        String url = JZUtils.getCurrentFromDataSource(video.dataSourceObjects, video.currentUrlMapIndex).toString();
        assertTrue(url, url.endsWith("activity.mp4"));
        assertTrue(part.getWindow().getDecorView().findViewById(cn.jzvd.R.id.jz_fullscreen_id) == video);

        // Leaving before the end asks first.
        video.backButton.performClick();
        step();
        assertNotNull(dialog(part, "exit"));
        clickInDialog(part, "exit", R.id.btn_positive);
    }

    @Test
    public void todayStudyShowsWhatWasSubmitted() throws Exception {
        HomeActivity home = home("13800000001");
        tap(home, R.id.iv_today_study);
        TodayStudyActivity today = enter(home, TodayStudyActivity.class);
        settle("today's study", () -> text(today, R.id.tv_activity).endsWith("个"));
        int before = Integer.parseInt(text(today, R.id.tv_activity).split(" ")[0]);

        StudyPartActivity part = activityStudyParts(home);
        // The phone's player plays the video (half a second here) to its end.
        HighFiveVideo video = playFirstStep(part);
        String url = JZUtils.getCurrentFromDataSource(video.dataSourceObjects, video.currentUrlMapIndex).toString();
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        JZMediaManager.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        settle("the score", () -> dialog(part, "score") != null);
        HomeActivity back = homeButton(part, home);
        tap(back, R.id.iv_today_study);
        TodayStudyActivity after = enter(back, TodayStudyActivity.class);
        settle("today's study", () -> text(after, R.id.tv_activity).endsWith("个"));
        assertEquals((before + 1) + " 个", text(after, R.id.tv_activity));
        assertTrue(text(after, R.id.tv_study_time).endsWith("分钟"));
    }

    /** The study part's home button leads back to the one home, where a tap on an issue opens its menu once. */
    @Test
    public void studyPartsHomeButtonLeadsBackToTheOneHome() throws Exception {
        HomeActivity home = home("13800000001");
        HomeActivity back = homeButton(activityStudyParts(home), home);
        openIssue(back, 0);
        enter(back, MagazineMenuActivity.class);
        assertNull("the menu opened twice", shadowOf(back).getNextStartedActivity());
    }

    /** A phone starts a new process for each start; here the video player's static state and timer are let go. */
    @After
    public void releaseVideo() {
        JZVideoPlayer.releaseAllVideos();
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and opens the home screen once its issues are shown. */
    private HomeActivity home(String mobile) throws Exception {
        logIn(mobile, "123456");
        pauseFrames();
        // The password screen started the home screen.
        Intent started = afterLogIn;
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        RecyclerView issues = home.findViewById(R.id.rv_magazine);
        settle("the issues", () -> issues.getAdapter() != null && issue(issues, 0) != null);
        return home;
    }

    /** The sample issue's activity sub-issue (one video step, downloaded at once) opened to its steps. */
    private StudyPartActivity activityStudyParts(HomeActivity home) throws Exception {
        openIssue(home, 0);
        MagazineMenuActivity menu = enter(home, MagazineMenuActivity.class);
        tap(menu, R.id.tv_activity);
        SubMagazineListActivity list = enter(menu, SubMagazineListActivity.class);
        pickSubIssue(list);
        return enter(list, StudyPartActivity.class);
    }

    private HighFiveVideo playFirstStep(StudyPartActivity part) throws Exception {
        RecyclerView steps = part.findViewById(R.id.rv_story_menu);
        settle("the steps", () -> steps.findViewHolderForAdapterPosition(0) != null);
        steps.findViewHolderForAdapterPosition(0).itemView.performClick();
        step();
        JZVideoPlayer video = JZVideoPlayerManager.getCurrentJzvd();
        assertTrue(String.valueOf(video), video instanceof HighFiveVideo);
        return (HighFiveVideo) video;
    }

    /** Picks the first sub-issue and starts its download from the detail dialog. */
    private static StudyPartActivity download(SubMagazineListActivity list) throws Exception {
        pickSubIssue(list);
        settle("the sub-issue dialog", () -> dialog(list, "story_detail") != null);
        assertTrue(shownWhole(dialog(list, "story_detail").getDialog().findViewById(R.id.btn_start)));
        clickInDialog(list, "story_detail", R.id.btn_start);
        return enter(list, StudyPartActivity.class);
    }

    private static void pickSubIssue(SubMagazineListActivity list) throws Exception {
        RecyclerView subIssues = list.findViewById(R.id.rv_sub_magazine);
        settle("the sub-issues", () -> subIssues.findViewHolderForAdapterPosition(0) != null);
        subIssues.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mv).performClick();
        step();
    }

    private static MagazineView issue(RecyclerView issues, int index) {
        RecyclerView.ViewHolder holder = issues.findViewHolderForAdapterPosition(index + PADDING);
        return holder == null ? null : (MagazineView) holder.itemView.findViewById(R.id.mv);
    }

    /** Clicks an issue as a user does: the first click brings it forward, the click on the enlarged one opens it. */
    private static void openIssue(HomeActivity home, final int index) throws Exception {
        final RecyclerView issues = home.findViewById(R.id.rv_magazine);
        settle("issue " + index, () -> issue(issues, index) != null);
        if (!issue(issues, index).isProgressMode()) {
            issue(issues, index).performClick();
            settle("issue " + index + " in front", () -> issue(issues, index) != null && issue(issues, index).isProgressMode());
        }
        issue(issues, index).performClick();
        step();
    }

    /** After a reload the issue is clicked once it is in front again (and no request is running). */
    private static void openIssueIfUnlocked(HomeActivity home, int index) throws Exception {
        RecyclerView issues = home.findViewById(R.id.rv_magazine);
        MagazineView view = issue(issues, index);
        if (view != null && view.isProgressMode() && dialog(home, "loading") == null) {
            view.performClick();
        }
    }

    /**
     * Runs the main thread for 100 ms of its clock. (AppTest's idle() runs until nothing is due, which
     * never comes while an endless animation runs, like the ripple on the current step.)
     */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The activity that `from` started (asserting its class), created and resumed. */
    private static <T extends Activity> T enter(Activity from, Class<T> expected) throws Exception {
        settle(from.getClass().getSimpleName() + " to start " + expected.getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        step();
        return activity;
    }

    /**
     * Taps the study part's home button; returns the home it leads to as a phone gives it: the running
     * one when the manifest keeps one instance (singleTask), else a new one.
     */
    private static HomeActivity homeButton(StudyPartActivity part, HomeActivity home) throws Exception {
        tap(part, R.id.iv_right);
        if (home.getPackageManager().getActivityInfo(home.getComponentName(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return enter(part, HomeActivity.class);
        }
        settle("the home", () -> shadowOf(part).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(part).getNextStartedActivity().getComponent().getClassName());
        return home;
    }

    /** Clicks a view of the activity and runs what the click queued. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        step();
    }

    private static void clickInDialog(Activity activity, String tag, int id) {
        DialogFragment dialog = dialog(activity, tag);
        assertNotNull("no dialog " + tag, dialog);
        dialog.getDialog().findViewById(id).performClick();
        step();
    }
}
