package com.solritec.highfive;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.jalletia.devring.a_2;
import com.solritec.highfive.mvp.model.entity.GameViewPart;
import com.solritec.highfive.mvp.model.entity.res.StatisticRes;
import com.solritec.highfive.mvp.model.entity.res.TodayStudyRes;
import com.solritec.highfive.mvp.model.entity.table.IspySubResource;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.solritec.highfive.mvp.view.activity.BattleActivity;
import com.solritec.highfive.mvp.view.activity.BattleReadActivity;
import com.solritec.highfive.mvp.view.activity.BattleWordActivity;
import com.solritec.highfive.mvp.view.activity.FindDifferentActivity;
import com.solritec.highfive.mvp.view.activity.FindSpecialActivity;
import com.solritec.highfive.mvp.view.activity.FindTargetActivity;
import com.solritec.highfive.mvp.view.activity.StudyPartActivity;
import com.solritec.highfive.mvp.view.widget.GameView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game steps: word battle, reading battle, find the target, find the special one and
 * find the difference, each opened from the study part screen of a sub-issue downloaded from the
 * stand-in server. Every audio file plays for one second here.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStepsTest extends AppTest {

    /**
     * The sample issue's reading sub-issue (the battle is its 5th step), its puzzle sub-issue (find the
     * target is its 3rd step) and the sub-issues of find the special one and find the difference.
     */
    static final String READING = "10011", PUZZLES = "10012", ODD_ONE = "10014", DIFFERENCE = "10015";
    static final String READING_STEPS = "1#2#3#4#5", PUZZLE_STEPS = "6#3#7";

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void clearRecording() {
        ShadowAudioRecord.clearSource();
    }

    // ------------------------------------------------------------------ jobs

    /**
     * Word battle: after the countdown the baby picks the right word and the parent a wrong one; each
     * side's summary, then the result (the baby wins), the score level 3 of the baby's 100 % sent and
     * held by the server, the score dialog and the battle result dialog.
     */
    @Test
    public void wordBattleBabyRightParentWrongSendsTheBabysScore() throws Exception {
        StudyPartActivity part = studyPart("13800000001", READING, 1, READING_STEPS, 4);
        long scoreBefore = totalScore();
        BattleActivity battle = openStep(part, 4, BattleActivity.class);
        click(battle, R.id.btn_word_battle);
        BattleWordActivity word = next(battle, BattleWordActivity.class);

        play(4100);
        assertEquals(Arrays.asList("hen", "dog", "cat", "pig"), cardTexts(word));
        assertEquals("1 / 1", text(word, R.id.tv_right));
        // The counter stands at the right of the title bar; the second row of cards shows whole.
        assertTrue(word.findViewById(R.id.tv_right).getLeft() > word.findViewById(R.id.tv_title).getRight());
        assertTrue(shownWhole(card(word, "pig")));
        card(word, "hen").performClick();
        play(1100);
        assertEquals(View.VISIBLE, word.findViewById(R.id.fl_battle_summary).getVisibility());
        assertEquals("宝宝的成绩", text(word, R.id.tv_summary_title));
        assertEquals("答对 1 题，答错 0 题，正确率 100%", text(word, R.id.tv_summary_result));

        click(word, R.id.btn_summary_confirm);
        play(4100);
        card(word, "dog").performClick();
        assertTrue(soundPlayed(R.raw.error));
        play(1100);
        assertTrue(text(word, R.id.tv_summary_title).endsWith("的成绩"));
        assertEquals("答对 0 题，答错 1 题，正确率 0%", text(word, R.id.tv_summary_result));

        click(word, R.id.btn_summary_confirm);
        assertEquals("100%", text(word, R.id.tv_result_baby_rate));
        assertEquals("0%", text(word, R.id.tv_result_parent_rate));
        assertEquals(View.VISIBLE, word.findViewById(R.id.iv_baby_win).getVisibility());
        dialogShown(word, "score");
        assertEquals(scoreBefore + 3, totalScore());
        play(3300);
        assertTrue(dialogTexts(word, "battle").contains("恭喜宝宝胜出"));
    }

    /**
     * Reading battle: the baby reads the sentence aloud, the parent stays silent; the baby's
     * recording and average score are sent with the star level, the server holds the sentence
     * review, and the result dialog names the baby.
     */
    @Test
    public void readingBattleSendsTheBabysRecordingAndScore() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StudyPartActivity part = studyPart("13800000001", READING, 1, READING_STEPS, 4);
        long scoreBefore = totalScore();
        BattleActivity battle = openStep(part, 4, BattleActivity.class);
        click(battle, R.id.btn_read_battle);
        BattleReadActivity read = next(battle, BattleReadActivity.class);

        play(5100);
        assertEquals("I will do it myself.", text(read, R.id.tv_sentence));
        record(read, voiced());
        int babyScore = Integer.parseInt(text(read, R.id.tv_sentence_score));
        assertTrue("baby scored " + babyScore, babyScore > 50);
        click(read, R.id.iv_next);
        assertEquals("宝宝的成绩", text(read, R.id.tv_summary_title));
        assertEquals("得分 " + babyScore + "分", text(read, R.id.tv_summary_result));

        click(read, R.id.btn_summary_confirm);
        play(5100);
        record(read, new short[0]);
        int parentScore = Integer.parseInt(text(read, R.id.tv_sentence_score));
        click(read, R.id.iv_next);
        click(read, R.id.btn_summary_confirm);
        assertEquals(String.valueOf(babyScore), text(read, R.id.tv_result_baby_score));
        assertEquals(String.valueOf(parentScore), text(read, R.id.tv_result_parent_score));

        dialogShown(read, "score");
        StatisticRes reviews = get(a_2.j().a(AppApi.class).getReviewStat());
        assertEquals(1, reviews.getSentenceReviewsTimes());
        assertEquals(babyScore, reviews.getSentenceAvgScore());
        assertEquals(scoreBefore + (babyScore > 90 ? 3 : babyScore > 80 ? 2 : 1), totalScore());
        play(3300);
        assertTrue(dialogTexts(read, "battle").contains("恭喜宝宝胜出"));
    }

    /**
     * Find the target: the parts must be found in order; a tap on the second part while the first
     * is the target and a tap beside it miss (the miss sound plays); each find plays the part's audio
     * and shows the next target; the game is counted by the server, then the result dialog shows
     * the time.
     */
    @Test
    public void findTargetCountsTheGameOnceThePartsAreFoundInOrder() throws Exception {
        StudyPartActivity part = studyPart("13800000001", PUZZLES, 2, PUZZLE_STEPS, 2);
        int gamesBefore = todayGames();
        FindTargetActivity find = openStep(part, 2, FindTargetActivity.class);
        play(400);
        assertTrue(dialogTexts(find, "title").contains("Find the hen"));
        play(700);
        assertNull(dialog(find, "title"));
        GameView view = find.findViewById(R.id.gv_target);
        assertEquals("the scene downloaded from the server", Color.rgb(129, 212, 250), colourShown(view));

        tapAt(view, 70, 60);    // the second part, not yet the target
        tapAt(view, 50, 90);    // beside both
        assertTrue(soundPlayed(R.raw.error));
        assertEquals("0/2", text(find, R.id.tv_progress));
        tapAt(view, 17, 27);    // the first part
        play(1100);
        assertEquals("1/2", text(find, R.id.tv_progress));
        tapAt(view, 70, 60);
        play(1100);
        assertEquals("2/2", text(find, R.id.tv_progress));

        dialogShown(find, "score");
        assertEquals(gamesBefore + 1, todayGames());
        play(4100);
        assertTrue(dialogTexts(find, "result").get(0).startsWith("本次游戏耗时"));
    }

    /** A found part whose audio can't be played still moves the game on, and the game is counted. */
    @Test
    public void findTargetMovesOnWhenAPartsAudioCannotPlay() throws Exception {
        StudyPartActivity part = studyPart("13800000001", PUZZLES, 2, PUZZLE_STEPS, 2);
        int gamesBefore = todayGames();
        FindTargetActivity find = openStep(part, 2, FindTargetActivity.class);
        for (IspySubResource sub : AppTest.<List<IspySubResource>>field(find, "subResources")) {
            ShadowMediaPlayer.addException(DataSource.toDataSource(sub.getAudioPath()), new IOException("unplayable"));
        }
        play(1100);
        GameView view = find.findViewById(R.id.gv_target);
        tapAt(view, 17, 27);
        play(1100);
        tapAt(view, 70, 60);
        play(1100);
        dialogShown(find, "score");
        assertEquals(gamesBefore + 1, todayGames());
    }

    /**
     * Find the special one, its sub-issue's own puzzle: the parts are found in any order, found parts
     * are outlined, a tap on a found part again is a miss; the server counts the game and the result
     * dialog's button ends the screen.
     */
    @Test
    public void findSpecialCountsTheGameOnceEveryPartIsFound() throws Exception {
        StudyPartActivity part = studyPart("13800000001", ODD_ONE, 2, "9", 0);
        int gamesBefore = todayGames();
        FindSpecialActivity find = openStep(part, 0, FindSpecialActivity.class);
        assertTrue(dialogTexts(find, "title").contains("Find the odd one"));
        play(1000);
        GameView view = find.findViewById(R.id.gv_special);

        tapAt(view, 72, 22);
        play(1100);
        assertEquals("1/2", text(find, R.id.tv_progress));
        tapAt(view, 72, 22);
        assertTrue(soundPlayed(R.raw.error));
        tapAt(view, 40, 40);
        play(1100);
        assertEquals("2/2", text(find, R.id.tv_progress));

        dialogShown(find, "score");
        assertEquals(gamesBefore + 1, todayGames());
        play(4100);
        clickInDialog(find, "result", R.id.btn_confirm);
        assertTrue(find.isFinishing());
    }

    /**
     * Find the difference, its sub-issue's own puzzle: a found part (in either half) plays its audio
     * and moves the progress ring; after the last one the server counts the game and the result
     * dialog follows the score dialog.
     */
    @Test
    public void findDifferentCountsTheGameOnceEveryDifferenceIsFound() throws Exception {
        StudyPartActivity part = studyPart("13800000001", DIFFERENCE, 2, "10", 0);
        int gamesBefore = todayGames();
        FindDifferentActivity find = openStep(part, 0, FindDifferentActivity.class);
        assertTrue(dialogTexts(find, "title").contains("Spot the difference"));
        play(1000);
        GameView view = find.findViewById(R.id.gv_different);

        tapAt(view, 17, 19);
        play(1100);
        assertEquals("1/2", text(find, R.id.tv_progress));
        tapAt(view, 75, 65);
        play(1100);

        dialogShown(find, "score");
        assertEquals(gamesBefore + 1, todayGames());
        play(4100);
        assertNotNull(dialog(find, "result"));
    }

    // ------------------------------------------------------------------ rules

    /**
     * A game step already done is played again: the study part screen sends nothing and the result
     * dialog follows at once, without the score dialog.
     */
    @Test
    public void aGamePlayedAgainSendsNothingAndShowsTheResultAtOnce() throws Exception {
        StudyPartActivity part = studyPart("13800000001", ODD_ONE, 2, "9", 1);
        int gamesBefore = todayGames();
        FindSpecialActivity find = openStep(part, 0, FindSpecialActivity.class);
        play(1000);
        GameView view = find.findViewById(R.id.gv_special);
        tapAt(view, 40, 40);
        play(1100);
        tapAt(view, 72, 22);
        play(1100);
        play(1100);
        assertNull(dialog(find, "score"));
        assertNotNull(dialog(find, "result"));
        assertEquals(gamesBefore, todayGames());
    }

    // ------------------------------------------------------------------ rules

    /**
     * GameView over PhotoView: a tap on a part finds it and a tap beside it misses; after a pinch
     * and a pan the parts move with the picture, so the tap must follow them.
     */
    @Test
    public void gameViewScoresTapsOnThePartsAsTheyAreZoomedAndPanned() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameView view = new GameView(activity);
        view.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 500);
        // The two parts of the served "Find the hen", (10%,20%) 15%x15% and (60%,50%) 20%x20%, and
        // the first served difference, (12%,14%) 10%x10% in one half of the picture and (62%,14%) in the other.
        List<GameViewPart> parts = new ArrayList<>(Arrays.asList(
                new GameViewPart(0, 10f, 20f, 15f, 15f), new GameViewPart(1, 60f, 50f, 20f, 20f),
                new GameViewPart(2, 12f, 14f, 10f, 10f, 62f, 14f, 10f, 10f)));
        view.setGameViewParts(parts);
        final List<String> heard = new ArrayList<>();
        view.setFindListener(new GameView.FindListener() {
            @Override
            public void onMiss() {
                heard.add("miss");
            }

            @Override
            public void onFound(int index) {
                heard.add("found " + index);
            }
        });

        tap(view, 175, 137);   // inside part 0: (100,100)-(250,175)
        tap(view, 500, 400);   // beside them
        tap(view, 670, 95);    // the difference's twin: (620,70)-(720,120)
        assertEquals(Arrays.asList("found 0", "miss", "found 2"), heard);
        assertTrue(parts.get(0).isFound() && parts.get(2).isFound());

        // Two fingers spread from 500 px apart to 1000 px around (700,300): the picture doubles there.
        pinch(view, 700, 300, 200, 250, 500);
        RectF part1 = parts.get(1).getRectScale();
        assertEquals(2f, part1.width() / 200f, 0.05f);
        // Part 1, (600,250)-(800,350) at rest, is now around (500,200)-(900,400).
        assertEquals(500f, part1.left, 10f);
        assertEquals(200f, part1.top, 10f);
        heard.clear();
        tap(view, 850, 380);   // outside where it was, inside where it is shown now: found
        assertEquals(Arrays.asList("found 1"), heard);

        // One finger drags the zoomed picture 100 px left; the parts go along.
        float before = parts.get(0).getRectScale().left;
        drag(view, 600, 250, 500, 250);
        assertEquals(before - 100, parts.get(0).getRectScale().left, 1f);
        heard.clear();
        tap(view, 5, 5);       // the drag itself was no tap; this one misses
        assertEquals(Arrays.asList("miss"), heard);
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the step at this position on the study part screen and returns the screen it opens. */
    private static <T extends Activity> T openStep(StudyPartActivity part, int position, Class<T> cls) throws Exception {
        RecyclerView steps = part.findViewById(R.id.rv_story_menu);
        settle("the steps", () -> steps.findViewHolderForAdapterPosition(position) != null);
        steps.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return next(part, cls);
    }

    private static final int[] CARDS = {R.id.cv_word1, R.id.cv_word2, R.id.cv_word3, R.id.cv_word4};

    private static List<String> cardTexts(Activity activity) {
        List<String> words = new ArrayList<>();
        for (int id : CARDS) {
            words.addAll(texts(activity.findViewById(id)));
        }
        return words;
    }

    private static View card(Activity activity, String word) {
        for (int id : CARDS) {
            if (texts(activity.findViewById(id)).contains(word)) {
                return activity.findViewById(id);
            }
        }
        throw new AssertionError("no card " + word);
    }

    /** Records these samples (16 kHz, then silence) through the record button and waits for the score. */
    private static void record(BattleReadActivity activity, final short[] samples) throws Exception {
        speak(samples);
        click(activity, R.id.rv_record);
        assertEquals(activity.getString(R.string.recording), text(activity, R.id.tv_record_tips));
        settle("the score", () -> activity.findViewById(R.id.fl_audio_result).getVisibility() == View.VISIBLE);
    }

    private static int todayGames() {
        TodayStudyRes today = get(a_2.j().a(AppApi.class).getTodayStudy());
        return today.getGameCount();
    }

    /** A tap on the game view at this place, in percent of its width and height. */
    private static void tapAt(View view, float xPercent, float yPercent) {
        tap(view, view.getWidth() * xPercent / 100, view.getHeight() * yPercent / 100);
    }

    private static void clickInDialog(Activity activity, String tag, int id) {
        DialogFragment dialog = dialog(activity, tag);
        assertNotNull("no dialog " + tag, dialog);
        dialog.getDialog().findViewById(id).performClick();
        idle();
    }

    static void tap(View view, float x, float y) {
        long t = later();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = later();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    /** A gesture starting after the double-tap time of the previous one. */
    static long later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return SystemClock.uptimeMillis();
    }

    /**
     * Two fingers on a horizontal line through (cx,cy) put down r0 from it; the zoom starts once
     * they are r1 from it and goes on until r2, so the picture grows r2/r1 times.
     */
    static void pinch(View view, float cx, float cy, float r0, float r1, float r2) {
        long t = later();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - r0, cy, 0));
        view.dispatchTouchEvent(twoFingers(t, t + 10,
                MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, r0));
        view.dispatchTouchEvent(twoFingers(t, t + 20, MotionEvent.ACTION_MOVE, cx, cy, r1));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(twoFingers(t, t + 20 + 20 * i, MotionEvent.ACTION_MOVE, cx, cy, r1 + (r2 - r1) * i / 10));
        }
        view.dispatchTouchEvent(twoFingers(t, t + 250,
                MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, r2));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 260, MotionEvent.ACTION_UP, cx - r2, cy, 0));
        idle();
    }

    static MotionEvent twoFingers(long down, long time, int action, float cx, float cy, float r) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? cx - r : cx + r;
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, time, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
