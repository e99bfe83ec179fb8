/*
 * Robolectric tests that open each audio study step from a study part screen and drive it the way
 * a user would, by taps, swipes, recordings and simulated time. Each test reads the server's
 * totals first through the app's own API clients, then acts and compares the totals again. Each
 * test follows the same order: build the study part screen, open a step with openStep, act on the
 * pages, then check the dialogs, the screen's finish and the server's counters. The shared helpers
 * below locate views by their text and feed touches and audio into them. Media player and
 * audio-record shadows hold static state, so it is set before each test and cleared after it.
 */
package com.solritec.highfive;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.jalletia.devring.a_2;
import com.jalletia.musicring.support.player.MusicPlayer;
import com.solritec.highfive.mvp.model.entity.StudyPart;
import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;
import com.solritec.highfive.mvp.model.entity.res.TodayStudyRes;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.solritec.highfive.mvp.model.http.MagazineApi;
import com.solritec.highfive.mvp.view.activity.KnowWordActivity;
import com.solritec.highfive.mvp.view.activity.RhythmActivity;
import com.solritec.highfive.mvp.view.activity.StoryListenActivity;
import com.solritec.highfive.mvp.view.activity.StoryReadActivity;
import com.solritec.highfive.mvp.view.activity.StudyPartActivity;
import com.solritec.highfive.mvp.view.adapter.StudyPartAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The study steps with audio (story listening, story reading, rhythm, word practice with
 * recording), each opened from the study part screen of a sub-issue downloaded from the stand-in
 * server. Every audio file plays for one second here.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioStepsTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Every data source reports a 1000 ms duration and no preparation delay, so a wait of 1100
        // ms always carries a page's audio past its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void clearRecording() {
        // The recording source is static shadow state, so a failing source set by one test would
        // otherwise leak into the next.
        ShadowAudioRecord.clearSource();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void storyListen_pagesPlayInAutoModeAndTheEndSendsStudyData() throws Exception {
        StudyPartActivity part = studyPart("13800000001", "10011", 1, "1#2#3#4#5", 1);
        // Totals are read before the step opens, so the checks below compare against them rather
        // than against absolute values.
        long scoreBefore = totalScore();
        int minutesBefore = todayStudy().getDuration();
        StoryListenActivity listen = openStep(part, "故事精听", StoryListenActivity.class);

        assertEquals("1 / 2", text(listen, R.id.tv_right));
        assertTrue(shows(listen, "The little red hen finds some wheat."));
        MusicPlayer player = field(listen, "player");
        assertTrue("the first page's audio plays", player.isPlaying());
        // The page's picture and its audio are the files downloaded from the stand-in server.
        assertEquals(Color.rgb(255, 87, 34), colourShown(listen.findViewById(R.id.fvp_listen).findViewById(R.id.iv_item)));
        // Reads the player's private current MediaPlayer by reflection, then the path inside its
        // shadow's data source, to see which file is actually playing.
        assertDownloaded("sentence.wav", field(shadowOf((MediaPlayer) field(player, "currentPlayer")).getDataSource(), "dataSource"));

        click(listen, R.id.iv_right); // auto mode: each page turns when its audio ends
        // 1100 ms passes the first page's 1000 ms audio, so auto mode turns to page two; the
        // second wait ends page two and shows the completion prompt.
        play(1100);
        assertEquals("2 / 2", text(listen, R.id.tv_right));
        assertTrue(shows(listen, "Who will help me plant it?"));
        play(1100);
        assertTrue(shows(listen, "点击完成精听"));

        listen.findViewById(R.id.ll_complete).performClick();
        DialogFragment score = dialogShown(listen, "score");
        assertTrue(texts(score.getView()).contains("恭喜获得 1 分"));
        assertEquals(scoreBefore + 1, totalScore());
        // Simulated time is cumulative: 3100 ms after the score dialog the end sound has played,
        // and 1600 ms more (4700 in all) the screen has finished with RESULT_OK.
        play(3100);
        assertTrue("the end sound", soundPlayed(R.raw.the_end));
        play(1600);
        assertTrue(listen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(listen).getResultCode());

        // Back on the study part two minutes after the step was opened (the screen times it by the wall clock):
        // its time is sent, then the next step opens.
        Field opened = StudyPartActivity.class.getDeclaredField("startTime");
        opened.setAccessible(true);
        // Moves the private start time 120 000 ms earlier, so the duration the screen measures by
        // the wall clock is two minutes, matching the +2 asserted below.
        opened.setLong(part, opened.getLong(part) - 120_000);
        // Hands the listen screen's result back to the study part screen as if the step had
        // returned, which makes that screen send the time and open the next step.
        shadowOf(part).receiveResult(listen.getIntent(), Activity.RESULT_OK, null);
        // Sending the time is asynchronous, so the test polls the server until the duration moves
        // before asserting its exact value.
        waitFor("the study time", () -> todayStudy().getDuration() > minutesBefore);
        assertEquals(minutesBefore + 2, todayStudy().getDuration());
        assertEquals(KnowWordActivity.class.getName(), shadowOf(part).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storyRead_pagesShowTheirChineseTextAndTheEndSendsStudyData() throws Exception {
        StudyPartActivity part = studyPart("13800000001", "10011", 1, "1#2#3#4#5", 3);
        long scoreBefore = totalScore();
        StoryReadActivity read = openStep(part, "故事阅读", StoryReadActivity.class);

        assertEquals("1 / 1", text(read, R.id.tv_right));
        // The message lists every text on the page, so a failure shows what was displayed instead.
        assertTrue(texts(read.findViewById(R.id.fvp_listen)).toString(), shows(read, "“我不去，”猫说。"));
        assertTrue(((MusicPlayer) field(read, "musicPlayer")).isPlaying());

        // With a single page, one swipe to the left moves past it to the completion prompt.
        swipeLeft(read.findViewById(R.id.fvp_listen));
        assertTrue(shows(read, "点击完成阅读"));
        read.findViewById(R.id.ll_complete).performClick();
        dialogShown(read, "score");
        assertEquals(scoreBefore + 1, totalScore());
        // The same 4700 ms of simulated time as the listen test reaches the screen's finish.
        play(4700);
        assertTrue(read.isFinishing());
    }

    @Test
    public void rhythm_pagesPlayAndTheEndSendsTheScore() throws Exception {
        StudyPartActivity part = studyPart("13800000001", "10012", 2, "6#3#7", 0);
        long scoreBefore = totalScore();
        RhythmActivity rhythm = openStep(part, "韵律学习", RhythmActivity.class);

        assertEquals("1 / 1", text(rhythm, R.id.tv_right));
        assertTrue(shows(rhythm, "Clap, clap, little hen!"));
        assertTrue(((MusicPlayer) field(rhythm, "musicPlayer")).isPlaying());
        play(1100); // manual mode: the page stays when its audio ends
        assertTrue(shows(rhythm, "Clap, clap, little hen!"));

        swipeLeft(rhythm.findViewById(R.id.fvp_listen));
        rhythm.findViewById(R.id.ll_complete).performClick();
        dialogShown(rhythm, "score");
        assertEquals(scoreBefore + 1, totalScore());
        play(4700);
        assertTrue(rhythm.isFinishing());
    }

    /** The step is sent by its type: rhythm, 10012's first step, leaves 1 of its 3 done, so only the next one opens. */
    @Test
    public void rhythm_theFirstStepDoneOpensOnlyTheNextStep() throws Exception {
        StudyPartActivity part = studyPart("13800000001", "10012", 2, "6#3#7", 0);
        RhythmActivity rhythm = openStep(part, "韵律学习", RhythmActivity.class);
        swipeLeft(rhythm.findViewById(R.id.fvp_listen));
        rhythm.findViewById(R.id.ll_complete).performClick();
        dialogShown(rhythm, "score");

        // Reads the sub-issue list back from the server: one of three steps done gives 100 / 3,
        // which appears as 33.
        SubMagazineRes puzzles = get(a_2.j().a(MagazineApi.class).getSubItemList(1001, 2)).get(0);
        assertEquals(33, puzzles.getProgressRate());
        // A fresh study part screen is started with the current step the server reports, so its
        // step states come from the server and not from the earlier screen.
        StudyPartActivity again = start(StudyPartActivity.class,
                new Intent(part.getIntent()).putExtra("current_step", puzzles.getCurrentStep()));
        List<Integer> states = new ArrayList<>();
        for (StudyPart step : ((StudyPartAdapter) ((RecyclerView) again.findViewById(R.id.rv_story_menu)).getAdapter()).getData()) {
            states.add(step.getState());
        }
        assertEquals(Arrays.asList(1, 2, 3), states); // done, current, locked
    }

    @Test
    public void knowWord_chooseRecordScoreShareAndReviewTheResult() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StudyPartActivity part = studyPart("13800000001", "10011", 1, "1#2#3#4#5", 2);
        long scoreBefore = totalScore();
        long wordsBefore = todayStudy().getWordCount();
        KnowWordActivity word = openStep(part, "单词认知", KnowWordActivity.class);
        assertEquals("1 / 2", text(word, R.id.tv_right));

        chooseRight(word, "hen");
        assertTrue(shownWhole(word.findViewById(R.id.rv_record)) && shownWhole(word.findViewById(R.id.tv_record_tips)));
        record(word, halfVoiced());
        assertEquals("69", text(word, R.id.tv_word_score));
        assertTrue(shownWhole(word.findViewById(R.id.tv_word_score)) && shownWhole(word.findViewById(R.id.iv_retry)));
        assertEquals("继续努力！", text(word, R.id.tv_assess));
        // Recordings are named by word index; a canonical WAV header is 44 bytes, so a longer file
        // holds recorded samples.
        assertTrue("the recording is kept", new File((String) field(word, "audioDirPath") + "0.wav").length() > 44);

        click(word, R.id.iv_next);
        assertEquals("2 / 2", text(word, R.id.tv_right));
        chooseRight(word, "wheat");
        record(word, voiced());
        assertEquals("100", text(word, R.id.tv_word_score));

        click(word, R.id.iv_next); // the total: (69 + 100) / 2
        // 69 + 100 = 169, halved to 84.5, which the screen shows as 84.
        assertTrue(texts(word.findViewById(R.id.tv_average_score)).toString(), text(word, R.id.tv_average_score).startsWith("获得 84 分"));
        DialogFragment score = dialogShown(word, "score");
        assertTrue(texts(score.getView()).contains("恭喜获得 2 分"));
        assertEquals(wordsBefore + 2, todayStudy().getWordCount());
        assertEquals(scoreBefore + 2, totalScore());

        click(word, R.id.iv_share_wechat_friend);
        // The share tap makes the server serve a page, which is polled and checked for the issue
        // title, the 84 total and an audio element.
        String page = waitForPage(server.baseUrl() + "share/1");
        assertTrue(page, page.contains("《The Little Red Hen》") && page.contains("得分：84"));
        assertTrue(page, page.contains("<audio"));

        click(word, R.id.iv_review_all); // each recording plays in turn, then the total again
        assertEquals("1 / 2", text(word, R.id.tv_right));
        assertEquals("69", text(word, R.id.tv_word_score));
        // Each kept recording reports 1000 ms, so 1200 ms moves review to the next word, and a
        // second wait ends review and shows the share area again.
        play(1200);
        assertEquals("2 / 2", text(word, R.id.tv_right));
        play(1200);
        assertEquals(View.VISIBLE, word.findViewById(R.id.ll_share).getVisibility());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void storyListen_aStepDoneBeforeEndsWithoutScoreAndSendsNothing() throws Exception {
        // The last argument differs from the first test, and the step here ends with no score
        // dialog and an unchanged total.
        StudyPartActivity part = studyPart("13800000001", "10011", 1, "1#2#3#4#5", 2);
        long scoreBefore = totalScore();
        StoryListenActivity listen = openStep(part, "故事精听", StoryListenActivity.class);
        swipeLeft(listen.findViewById(R.id.fvp_listen));
        // Two swipes pass both pages to reach the completion prompt.
        swipeLeft(listen.findViewById(R.id.fvp_listen));
        listen.findViewById(R.id.ll_complete).performClick();
        // Lets posted work run so that a score dialog, had one been shown, would be found.
        idle();
        assertNull(listen.getFragmentManager().findFragmentByTag("score"));
        play(1600);
        assertTrue(soundPlayed(R.raw.the_end));
        assertTrue(listen.isFinishing());
        assertEquals(scoreBefore, totalScore());
    }

    @Test
    public void storyListen_inManualModeOnlyATurnPlaysTheNextPage() throws Exception {
        StudyPartActivity part = studyPart("13800000001", "10011", 1, "1#2#3#4#5", 1);
        StoryListenActivity listen = openStep(part, "故事精听", StoryListenActivity.class);
        MusicPlayer player = field(listen, "player");
        // The first page's audio ends while the screen stays in manual mode, so the page stays and
        // the player stops.
        play(1100);
        assertEquals("1 / 2", text(listen, R.id.tv_right));
        assertFalse(player.isPlaying());

        swipeLeft(listen.findViewById(R.id.fvp_listen));
        assertEquals("2 / 2", text(listen, R.id.tv_right));
        // The turned page's audio starts from a posted prepare, so a short wait is needed before
        // it reports playing.
        play(100); // its prepare
        assertTrue("the turned page's audio plays", player.isPlaying());
        swipeRight(listen.findViewById(R.id.fvp_listen));
        assertEquals("1 / 2", text(listen, R.id.tv_right));
        assertTrue(shows(listen, "The little red hen finds some wheat."));
    }

    @Test
    public void knowWord_wrongChoiceShowsTheWordAgainAndSilenceScoresZero() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StudyPartActivity part = studyPart("13800000001", "10011", 1, "1#2#3#4#5", 2);
        KnowWordActivity word = openStep(part, "单词认知", KnowWordActivity.class);

        View wrong = card(word, "cat");
        wrong.performClick();
        // After the wrong card's 1100 ms the selection view returns and the ripple used for
        // recording stays hidden.
        play(1100);
        assertEquals(View.VISIBLE, word.findViewById(R.id.ll_select_word).getVisibility());
        assertEquals(View.GONE, word.findViewById(R.id.ll_ripple).getVisibility());
        assertTrue("the cards are open again", card(word, "hen").isClickable());

        chooseRight(word, "hen");
        // An empty recording scores 0 and gets a different assessment text from the 69 above.
        record(word, new short[0]);
        assertEquals("0", text(word, R.id.tv_word_score));
        assertEquals("加油哦！", text(word, R.id.tv_assess));
    }

    @Test
    public void knowWord_withoutThePermissionAsksAndClosingLeaves() throws Exception {
        StudyPartActivity part = studyPart("13800000001", "10011", 1, "1#2#3#4#5", 2);
        KnowWordActivity word = openStep(part, "单词认知", KnowWordActivity.class);
        // Without the granted permission the screen adds a permission-request fragment under this
        // tag.
        android.app.Fragment request = word.getFragmentManager().findFragmentByTag("devring_permissions");
        assertNotNull("the permission is requested", request);
        // A grant result of -1 is PackageManager.PERMISSION_DENIED, so the request is answered as
        // refused.
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        DialogFragment dialog = dialogShown(word, "permission");
        assertTrue(texts(dialog.getView()).contains(word.getString(R.string.record_permission)));
        // Closing the explanation dialog finishes the screen instead of leaving it open without
        // recording.
        dialog.getView().findViewById(R.id.iv_close).performClick();
        idle();
        assertTrue(word.isFinishing());
    }

    @Test
    public void knowWord_aFailedRecordingKeepsTheWordUnscored() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StudyPartActivity part = studyPart("13800000001", "10011", 1, "1#2#3#4#5", 2);
        KnowWordActivity word = openStep(part, "单词认知", KnowWordActivity.class);
        chooseRight(word, "hen");
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Every read fails, so no samples ever reach the recorder.
                return -3; // AudioRecord.ERROR_INVALID_OPERATION
            }
        });
        click(word, R.id.rv_record);
        // Recording runs off the main thread, so the test settles until the error toast appears.
        settle("the error", () -> word.getString(R.string.record_error).equals(ShadowToast.getTextOfLatestToast()));
        // The tips return to the start prompt and the next button stays hidden, so the word is
        // neither scored nor passed.
        assertEquals(word.getString(R.string.direct_start_record), text(word, R.id.tv_record_tips));
        assertEquals(View.GONE, word.findViewById(R.id.iv_next).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the step with this name on the study part screen and returns the screen it opens. */
    private <T extends Activity> T openStep(StudyPartActivity part, String name, Class<T> cls) throws Exception {
        RecyclerView steps = part.findViewById(R.id.rv_story_menu);
        // The polling limit is wall-clock time, while each pass advances simulated time by 100 ms
        // so the list can lay out its rows.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            play(100); // layout passes
            for (int i = 0; i < steps.getChildCount(); i++) {
                View item = steps.getChildAt(i);
                // Only rows already laid out as children are searched, and the first row whose
                // texts include the name is clicked.
                if (texts(item).contains(name)) {
                    item.performClick();
                    idle();
                    // next returns the activity that the click started from the study part screen.
                    T step = next(part, cls);
                    play(100); // its first frame
                    return step;
                }
            }
        }
        // The failure message lists the texts the list did show.
        throw new AssertionError("no step " + name + " in " + texts(steps));
    }

    /** Whether the page on screen shows this text. */
    private static boolean shows(Activity activity, String text) {
        // Only texts inside the page view count, and each one is trimmed and must equal the text
        // exactly.
        for (String shown : texts(activity.findViewById(R.id.fvp_listen))) {
            if (shown.trim().equals(text)) {
                return true;
            }
        }
        return false;
    }

    private static void swipeLeft(View view) {
        // From 80 % to 20 % of the width, a leftward swipe that turns to the next page; swipeRight
        // reverses it.
        swipe(view, 0.8f, 0.2f);
    }

    private static void swipeRight(View view) {
        swipe(view, 0.2f, 0.8f);
    }

    private static void swipe(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Coordinates are in window space: for a view at x 0 and 1000 px wide, a left swipe goes
        // down at 800, moves through 500 and lifts at 200.
        float x0 = at[0] + view.getWidth() * from;
        float x1 = at[0] + view.getWidth() * to;
        Activity activity = (Activity) view.getContext();
        // Events go through the activity rather than the view, so they reach the pager through
        // normal touch dispatch, 50 ms apart.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, at[1] + y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, at[1] + y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, at[1] + y, 0));
        idle();
    }

    /** The card showing this word. */
    private static View card(KnowWordActivity activity, String word) {
        for (int id : new int[]{R.id.cv_word1, R.id.cv_word2, R.id.cv_word3, R.id.cv_word4}) {
            View card = activity.findViewById(id);
            // Hidden cards are skipped, so only a card on screen can match.
            if (card.getVisibility() == View.VISIBLE && texts(card).contains(word)) {
                return card;
            }
        }
        throw new AssertionError("no card " + word);
    }

    /** Picks the right card and listens to the word, which opens the recording. */
    private static void chooseRight(KnowWordActivity activity, String word) {
        card(activity, word).performClick();
        // 1100 ms lets the word's 1000 ms audio finish, after which the recording ripple must
        // show.
        play(1100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ripple).getVisibility());
    }

    /** Records these samples (16 kHz) through the record button and waits for the score. */
    private static void record(KnowWordActivity activity, short[] samples) throws Exception {
        // The samples are queued before the tap so the recorder reads them once recording starts.
        speak(samples);
        click(activity, R.id.rv_record);
        // The tips change as soon as recording starts, before any score exists.
        assertEquals(activity.getString(R.string.recording), text(activity, R.id.tv_record_tips));
        // Scoring completes asynchronously, so the test settles until the result frame is visible.
        settle("the score", () -> activity.findViewById(R.id.fl_result).getVisibility() == View.VISIBLE);
    }

    /** One second where every other 10 ms frame is silent. */
    private static short[] halfVoiced() {
        short[] s = voiced();
        for (int i = 0; i < s.length; i++) {
            // At 160 samples per 10 ms frame, odd frames are zeroed: sample 100 is frame 0 and
            // kept, sample 200 is frame 1 and silenced.
            if ((i / 160) % 2 == 1) {
                s[i] = 0;
            }
        }
        return s;
    }

    private static TodayStudyRes todayStudy() {
        // Fetched fresh on each call, so readings taken before and after a step can be compared.
        return get(a_2.j().a(AppApi.class).getTodayStudy());
    }
}
