/*
 * Drives the app's profile screens end to end under Robolectric and checks both what they show and
 * what the server holds afterwards. Each test logs a user in and reaches its screen by clicking
 * from the home screen, using the helpers at the bottom: home logs in and starts the home screen,
 * and userCenter opens the user centre from there and waits for its profile. Work that goes
 * through the server is awaited with waitFor on a condition. The api helper reads the server with
 * the auth headers held by the user model, so it must run after logIn and sees that user's data.
 */
package com.solritec.highfive;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.view.activity.EditInfoActivity;
import com.solritec.highfive.mvp.view.activity.FeedBackActivity;
import com.solritec.highfive.mvp.view.activity.HomeActivity;
import com.solritec.highfive.mvp.view.activity.LoginRegisterActivity;
import com.solritec.highfive.mvp.view.activity.MallActivity;
import com.solritec.highfive.mvp.view.activity.MessageDetailActivity;
import com.solritec.highfive.mvp.view.activity.MessageListActivity;
import com.solritec.highfive.mvp.view.activity.RankActivity;
import com.solritec.highfive.mvp.view.activity.RankIntroduceActivity;
import com.solritec.highfive.mvp.view.activity.ScoreActivity;
import com.solritec.highfive.mvp.view.activity.SelectRoleActivity;
import com.solritec.highfive.mvp.view.activity.StatisticActivity;
import com.solritec.highfive.mvp.view.activity.UserCenterActivity;
import com.solritec.highfive.mvp.view.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scores, ranking, statistics, the user centre (public switch, log-out), edit info,
 * change phone, feedback and messages, each reached from the home screen. User 13800000004 has
 * study records; 13800000001 has none and sees the other child in the ranking.
 */
public class ProfileTest extends AppTest {

    @Test
    public void myScoresShowTheServersTotalsAndRankings() throws Exception {
        UserCenterActivity center = userCenter("13800000004");
        click(center, R.id.tv_score);
        ScoreActivity score = next(center, ScoreActivity.class);
        // Waiting on the total means the screen holds the server's answer, so the two rank fields
        // below are read from the loaded screen.
        waitFor("the scores", () -> "50".equals(text(score, R.id.tv_total_score)));
        assertEquals("1", text(score, R.id.tv_today_rank));
        assertEquals("1", text(score, R.id.tv_total_rank));
    }

    @Test
    public void statisticsShowTheReviewCountsAndAverages() throws Exception {
        UserCenterActivity center = userCenter("13800000004");
        click(center, R.id.tv_statistic);
        StatisticActivity statistic = next(center, StatisticActivity.class);
        // The word count is checked only after the sentence count has arrived, so it is not read
        // from the empty layout.
        waitFor("the statistics", () -> "2".equals(text(statistic, R.id.tv_sentence_count)));
        assertEquals("86", text(statistic, R.id.tv_sentence_score));
        assertEquals("0", text(statistic, R.id.tv_word_count));
    }

    @Test
    public void rankingLikesAnotherChildOnceAndPlaysItsRecording() throws Exception {
        HomeActivity home = home("13800000001");
        click(home, R.id.iv_rank);
        RankActivity rank = next(home, RankActivity.class);
        RecyclerView list = rank.findViewById(R.id.rv_rank);
        // Both the adapter and the first holder can be null until the ranking has loaded and laid
        // out, and both must exist before the row below is taken.
        waitFor("the ranking", () -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("乐乐", text(row, R.id.tv_name));
        assertTrue(texts(rank.findViewById(R.id.cv_score_rank)).containsAll(Arrays.asList("今日得分", "今日排名", "本月排名", "总排名")));
        assertEquals("0", text(row, R.id.tv_like));

        // After the click the row is looked up in the list again each time instead of reusing row,
        // because the list may rebind it once the like count changes.
        row.findViewById(R.id.ll_like).performClick();
        waitFor("the like", () -> "1".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_like)).getText().toString()));
        // The like area stops being clickable after one like, so a second like cannot be sent from
        // this row.
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_like).isClickable());
        // The server's first ranking entry must now count one like, which assumes it is the same
        // child as the list's first row.
        assertEquals(1, api("api/statistics/ranking/stat").getAsJsonObject("body")
                .getAsJsonArray("rankingStatList").get(0).getAsJsonObject().get("likes").getAsInt());

        // The avatar opens the player with the child's latest recording.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_avatar).performClick();
        // Lets the dialog fragment's transaction run so the lookup by the tag "audio" can find it.
        idle();
        DialogFragment audio = (DialogFragment) rank.getFragmentManager().findFragmentByTag("audio");
        assertNotNull(audio);
        // The actual text is the failure message, so a mismatch shows what the player said.
        assertTrue(text(audio.getView(), R.id.tv_content), text(audio.getView(), R.id.tv_content).startsWith("乐乐同学在2026年9月期《"));
        assertTrue(shownWhole(audio.getView().findViewById(R.id.tv_content)));

        // The right-hand icon of the ranking opens its introduction screen.
        click(rank, R.id.iv_right);
        next(rank, RankIntroduceActivity.class);
    }

    @Test
    public void publicSwitchIsSavedOnTheServer() throws Exception {
        UserCenterActivity center = userCenter("13800000001");
        // The phone number is shown masked, with its middle four digits replaced by asterisks.
        assertEquals("138****0001", text(center, R.id.tv_phone));
        SwitchButton publicSwitch = center.findViewById(R.id.sbtn_open_audio);
        assertTrue(publicSwitch.isChecked());

        publicSwitch.performClick();
        // Waits on the user model's cached info rather than the view, so the server is read only
        // once the app has recorded the new state.
        waitFor("the saved switch", () -> App.appComponent.getUserModel().getLocalUserInfo().getOpenStatus() == 0);
        assertEquals(0, api("api/user/info").getAsJsonObject("body").get("publicStatus").getAsInt());
        assertFalse(publicSwitch.isChecked());
    }

    @Test
    public void optionalUpdateAsksThenDownloadsAndInstalls() throws Exception {
        UserCenterActivity center = userCenter("13800000001");
        click(center, R.id.ll_version);
        // The update offer opens only after the version check answers, so it is awaited by its
        // fragment tag.
        waitFor("the offer", () -> center.getFragmentManager().findFragmentByTag("version_update") != null);
        DialogFragment offer = (DialogFragment) center.getFragmentManager().findFragmentByTag("version_update");
        // The message is the package size line, a blank line, then the release notes, each line
        // ending in a newline.
        assertEquals("更新包大小：1KB\n\n修复已知问题\n优化学习体验\n", text(offer.getView(), R.id.tv_message));
        offer.getView().findViewById(R.id.btn_positive).performClick();
        // Confirming the offer starts the download, and ProfileRulesTest.installs checks the
        // download and install that follow.
        ProfileRulesTest.installs(center);
    }

    @Test
    public void logoutReturnsToLoginRegister() throws Exception {
        UserCenterActivity center = userCenter("13800000001");
        // Started intents are recorded app-wide: the login's start of the home screen is skipped.
        while (shadowOf(center).getNextStartedActivity() != null) {
            idle();
        }
        // next expects the log-in screen as the next started activity, which holds only because
        // the loop above drained the earlier intents.
        click(center, R.id.cv_logout);
        next(center, LoginRegisterActivity.class);
        assertFalse(App.appComponent.getUserModel().isLoggedIn());
    }

    @Test
    public void editInfoSavesNameSexBirthdayAndRole() throws Exception {
        UserCenterActivity center = userCenter("13800000001");
        click(center, R.id.fl_base_info);
        EditInfoActivity edit = next(center, EditInfoActivity.class);
        assertEquals("小明", text(edit, R.id.et_name));

        // The space in the typed name is removed before saving: the server gets the name without
        // it.
        type(edit, R.id.et_name, "小 明明");
        click(edit, R.id.rb_female);
        click(edit, R.id.ll_birthday);
        // Confirming without turning the wheels keeps the picker's initial date, which the check
        // below expects to be today.
        picker().findViewById(R.id.btn_confirm).performClick();
        idle();
        // Formatted in the JVM's default time zone, so the app must use the same zone and the same
        // yyyy-MM-dd pattern.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, text(edit, R.id.tv_birthday));

        click(edit, R.id.ll_role);
        SelectRoleActivity role = next(edit, SelectRoleActivity.class);
        // With this flag the next button finishes the role screen and hands the choice back, as
        // the isFinishing check below shows, instead of going on as in sign-up.
        assertTrue(role.getIntent().getBooleanExtra("isFromEdit", false));
        click(role, R.id.iv_dad);
        click(role, R.id.btn_next);
        assertTrue(role.isFinishing());
        assertEquals("爸爸", text(edit, R.id.tv_role_name));

        click(edit, R.id.btn_save);
        // The edit screen closes only after the save, so its finishing marks the point at which
        // the server can be read.
        waitFor("the saved profile", edit::isFinishing);
        JsonObject child = api("api/user/info").getAsJsonObject("body");
        assertEquals("小明明", child.get("realName").getAsString());
        // The female button is stored as sex 1, and the dad role as roleId 2.
        assertEquals(1, child.get("sex").getAsInt());
        assertEquals(today, child.get("birthday").getAsString());
        assertEquals(2, child.get("roleId").getAsInt());
    }

    @Test
    public void feedbackSendsTheTextWithoutSpacesAndThreePhotos() throws Exception {
        UserCenterActivity center = userCenter("13800000001");
        click(center, R.id.ll_feedback);
        FeedBackActivity feedback = next(center, FeedBackActivity.class);
        type(feedback, R.id.et_feedback, "很 好用");
        // Three photos from the album; the add tile goes away after the third.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // One small file in the cache directory is returned as the album's result for each of the
        // three picks.
        java.io.File picture = new java.io.File(feedback.getCacheDir(), "pick.png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        RecyclerView photos = feedback.findViewById(R.id.rv_feedback);
        for (int i = 0; i < 3; i++) {
            final int tile = i;
            // Photos come before the add tile, so after i photos the add tile sits at position i
            // and must be laid out before it is clicked.
            waitFor("the add tile", () -> photos.findViewHolderForAdapterPosition(tile) != null);
            photos.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.fl_add_photo).performClick();
            idle();
            ((DialogFragment) feedback.getFragmentManager().findFragmentByTag("photo")).getView()
                    .findViewById(R.id.btn_album).performClick();
            idle();
            // Every activity started for a result is recorded, so queued entries are skipped until
            // the album's ACTION_PICK request.
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
            while (!Intent.ACTION_PICK.equals(pick.intent.getAction())) {
                pick = shadowOf(feedback).getNextStartedActivityForResult();
            }
            // Answers that pick request with the file's URI, as the album would.
            shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            idle();
        }
        // After the third photo the add tile is gone, so the item count equals the number of
        // photos.
        assertEquals(3, photos.getAdapter().getItemCount());
        assertTrue(shownWhole(feedback.findViewById(R.id.btn_submit)));
        click(feedback, R.id.btn_submit);
        waitFor("the feedback", feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The server records each feedback body as raw JSON, and only the first one is read.
        JsonObject sent = new JsonParser().parse(server.feedback().get(0)).getAsJsonObject();
        assertEquals("很好用", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("phone").getAsString());
        assertEquals(3, sent.getAsJsonArray("images").size());
    }

    @Test
    public void messagesListMarkAllReadAndOpenByType() throws Exception {
        UserCenterActivity center = userCenter("13800000001");
        // This user starts with three unread messages, the count the detail and mark-all steps
        // reduce.
        assertEquals("3", text(center, R.id.tv_unread_count));
        click(center, R.id.rl_message);
        MessageListActivity messages = next(center, MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // At least three messages and a laid-out first row are needed before position() can search
        // the rows by title.
        waitFor("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3
                && list.findViewHolderForAdapterPosition(0) != null);

        // The activity message (type 2, with a link) opens the link in the mall page.
        int activity = position(list, "亲子活动");
        list.findViewHolderForAdapterPosition(activity).itemView.performClick();
        idle();
        // No detail screen is started for this type; the next started intent is the mall page with
        // the link.
        Intent mall = shadowOf(messages).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), mall.getComponent().getClassName());
        assertTrue(mall.getStringExtra("mallUrl").endsWith("media/activity.mp4"));

        // Another message opens its detail, which marks it read.
        int news = position(list, "新刊上线");
        list.findViewHolderForAdapterPosition(news).itemView.performClick();
        MessageDetailActivity detail = next(messages, MessageDetailActivity.class);
        waitFor("the message", () -> "2026年10月刊已上线。".equals(text(detail, R.id.tv_content)));
        // Opening one detail marks that message read on the server, taking the unread count from
        // three to two.
        assertEquals(2, api("api/user/info").getAsJsonObject("body").get("unReadCount").getAsInt());

        // The right-hand icon marks every message read, so the server's count reaches zero and
        // then the dots disappear.
        click(messages, R.id.iv_right);
        waitFor("all read", () -> api("api/user/info").getAsJsonObject("body").get("unReadCount").getAsInt() == 0);
        waitFor("the dots gone", () -> list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_point).getVisibility() != View.VISIBLE);
    }

    // ------------------------------------------------------------------ helpers

    static HomeActivity home(String mobile) throws Exception {
        // Every test user here logs in with the same password.
        logIn(mobile, "123456");
        // Starts the home screen with an empty intent, as it is reached after logging in.
        return start(HomeActivity.class, new Intent());
    }

    /** The user centre as the home screen's avatar opens it, with the profile loaded. */
    static UserCenterActivity userCenter(String mobile) throws Exception {
        HomeActivity home = home(mobile);
        click(home, R.id.iv_avatar);
        UserCenterActivity center = next(home, UserCenterActivity.class);
        // The name field stays empty until the profile has loaded, so a non-empty name means the
        // user centre is ready.
        waitFor("the profile", () -> text(center, R.id.tv_name).length() > 0);
        return center;
    }

    /** The date picker on screen, found by its wheels: the home's update offer may have opened after it. */
    static Dialog picker() {
        // Dialogs that were shown and then dismissed stay in this list, so isShowing keeps only
        // the ones still open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The date picker is told apart from other dialogs by holding at least one
            // NumberPicker anywhere in its view tree.
            if (dialog.isShowing() && holdsWheels(dialog.getWindow().getDecorView())) {
                return dialog;
            }
        }
        throw new AssertionError("no picker shown");
    }

    private static boolean holdsWheels(View view) {
        if (view instanceof NumberPicker) {
            return true;
        }
        // The instanceof test is part of the loop condition, so a view that is not a group ends
        // the loop at once and returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holdsWheels(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    static int position(RecyclerView list, String title) {
        // Only rows with a bound holder are compared, so a message that has no holder yet is not
        // found even if the adapter holds it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && title.equals(text(holder.itemView, R.id.tv_title))) {
                return i;
            }
        }
        throw new AssertionError("no message " + title);
    }

    /** What the server answers the logged-in user (it holds what the app sent). */
    static JsonObject api(String path) throws Exception {
        // A new connection for each call; path is appended to the base URL as given, without
        // adding a separator.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // Sends the same auth headers the app uses, so the server answers for the logged-in user.
        for (Map.Entry<String, String> h : App.appComponent.getUserModel().getAuthHeaders().entrySet()) {
            c.setRequestProperty(h.getKey(), h.getValue());
        }
        // The reader is closed when parsing ends, and the body is decoded as UTF-8 so the Chinese
        // texts compare equal.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
