/*
 * Shows the user's score and ranks plus a ranking list. Each row can be liked, and tapping a row's
 * avatar plays that user's recording in an audio dialog. The presenter fills the screen through
 * showRank. Likes go through onClickLike, which stores clickedPosition, and showEmpty then applies
 * the result to that same row. rankingList, the adapter and the player's playlist are built in the
 * same order, so one adapter position indexes all three. A static handler polls the player once a
 * second for progress and buffering while audio plays.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.DaggerRankComponent;
import com.solritec.highfive.di.provider.RankModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.MusicEntity;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.res.RankRes;
import com.solritec.highfive.mvp.presenter.RankPresenter;
import com.solritec.highfive.mvp.view.adapter.RankAdapter;
import com.solritec.highfive.mvp.view.contract.RankView;
import com.solritec.highfive.mvp.view.widget.dialog.AudioPlayDialog;
import com.solritec.highfive.mvp.view.widget.loadlayout.LayoutListener;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;
import com.solritec.highfive.util.DimenUtils;
import com.solritec.highfive.util.TimeUtil;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RankActivity extends HfBaseActivity<RankPresenter> implements View.OnClickListener, RankView {
    @BindView(R.id.iv_avatar)           ImageView mIvAvatar;
    @BindView(R.id.tv_today_score)      TextView mTvTodayScore;
    @BindView(R.id.tv_today_rank)       TextView mTvTodayRank;
    @BindView(R.id.tv_month_rank)       TextView mTvMonthRank;
    @BindView(R.id.tv_total_rank)       TextView mTvTotalRank;
    @BindView(R.id.rv_rank)             RecyclerView mRvRank;
    @BindView(R.id.tv_no_rank)          TextView mTvNoRank;
    @BindView(R.id.cv_score_rank)       CardView mCvScoreRank;
    @BindView(R.id.cv_rank)             CardView mCvRank;
    @BindView(R.id.fl_rank_title)       FrameLayout mFlRankTitle;

    AudioPlayDialog audioDialog;

    UserInfo userInfo;
    RankAdapter rankAdapter;
    /**
     * The row whose like request is pending. showEmpty reads it back to update that row.
     */
    int clickedPosition;
    /**
     * Replaced on every showRank. Event positions from the adapter index into it.
     */
    List<RankRes.RankingStatListBean> rankingList;

    com.jalletia.musicring.support.player.MusicPlayer musicPlayer;
    RankMessageHandler handler;
    /**
     * Built in the same order as rankingList, so a row position is also its playlist index.
     */
    List<com.jalletia.musicring.support.entity.MusicEntityList> musicEntities;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        DaggerRankComponent.builder().setAppComponent(App.appComponent).setAppModule(new DialogModule(this)).setRankModule(new RankModule(this)).build().inject(this);

        FrameLayout base = findViewById(R.id.fl_base);
        // Blocks focus for every view inside the base frame, so no child takes focus when the
        // screen opens.
        base.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        mIvRight.setImageResource(R.mipmap.ic_question_mark);

        // 兼容5.0以上版本显示阴影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCvScoreRank.setCardElevation(DimenUtils.dp2px(this, 2.0F));
            mIvAvatar.setElevation(DimenUtils.dp2px(this, 4.0F));
            mCvRank.setCardElevation(DimenUtils.dp2px(this, 2.0F));
            mFlRankTitle.setElevation(DimenUtils.dp2px(this, 4.0F));

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The handler must exist before any playback, because updatePlayState posts to it from the
        // player callbacks.
        handler = new RankMessageHandler(this);
        musicPlayer = new com.jalletia.musicring.support.player.MusicPlayer(this);
        musicPlayer.initialize();
        musicPlayer.addListener(new com.jalletia.musicring.support.listener.MusicPlayerListener() {
            @Override
            public void onPlayerStart(com.jalletia.musicring.support.player.MusicPlayer player) {
                // The play state is set here, once playback has started, which covers a play()
                // issued before the player was prepared.
                updatePlayState(true);
                audioDialog.setTotalTime(TimeUtil.formatDurationClock(musicPlayer.getDuration()));
            }

            @Override
            public void onPlayerCompletion(com.jalletia.musicring.support.player.MusicPlayer player) {
                updatePlayState(false);
                // At completion the bar is set to 100 and the shown time to the full duration. The
                // loop was already stopped by updatePlayState(false).
                audioDialog.updateProgress(100, TimeUtil.formatDurationClock(musicPlayer.getDuration()));
            }

            @Override
            public void onPlayerError(com.jalletia.musicring.support.player.MusicPlayer player) {
                com.jalletia.devring.f.c.b.a(R.string.data_exception);
            }
        });

        loadLayout.setOnLoadListener(new LayoutListener() {
            @Override
            public void onLayoutChanged() {
                presenter.loadRank();
            }
        });
        loadLayout.setLayoutState(LoadLayout.STATE_LOADING);
    }

    @Override
    protected void initListeners() {
    }

    @OnClick(R.id.iv_right)
    @Override
    public void onClick(View v) {
        // Serves the bound iv_right view and also the audio dialog, which receives this activity
        // as its listener in onClickAvatar. That is where the play/pause and close ids come from.
        switch (v.getId()) {
            case R.id.iv_right:
                startActivity(new Intent(this, RankIntroduceActivity.class));
                break;

            case R.id.iv_play_pause:
                if (musicPlayer.isPlaying()) {
                    musicPlayer.pause();
                    updatePlayState(false);
                } else {
                    // When the player is not yet prepared, the UI is not marked as playing here.
                    // onPlayerStart does that once playback begins.
                    if (musicPlayer.isPrepared()) {
                        updatePlayState(true);
                    }
                    musicPlayer.play();
                }
                break;

            case R.id.iv_close:
                // Stops the audio and closes the dialog.
                musicPlayer.stop();
                audioDialog.dismiss();
                break;
        }
    }

    @Override
    public void showRank(RankRes rankRes) {
        List<Integer> praisedIdList = rankRes.getPraisedIdList();
        rankingList = rankRes.getRankingStatList();

        if (com.jalletia.devring.g.b.a(rankingList)) {
            mRvRank.setVisibility(View.GONE);
            mTvNoRank.setVisibility(View.VISIBLE);
        } else {
            mTvNoRank.setVisibility(View.GONE);
            mRvRank.setVisibility(View.VISIBLE);
            // Like flags are rewritten only when the praised-id list has entries. Each ranking
            // whose id is in it loses the like option and every other ranking gets it back. With
            // an empty list the flags stay as received.
            if (!com.jalletia.devring.g.b.a(praisedIdList)) {
                for (RankRes.RankingStatListBean ranking : rankingList) {
                    if (praisedIdList.contains(ranking.getId())) {
                        ranking.setCanLike(false);
                    } else {
                        ranking.setCanLike(true);
                    }
                }
            }
            // The adapter, layout manager and playlist are rebuilt on every successful load.
            rankAdapter = new RankAdapter(rankingList);
            mRvRank.setLayoutManager(new LinearLayoutManager(this));
            mRvRank.setNestedScrollingEnabled(false);
            mRvRank.setAdapter(rankAdapter);

            musicEntities = new ArrayList<>();
            for (RankRes.RankingStatListBean ranking : rankingList) {
                // One entry per ranking, taken from its audio URL, in list order. Rows without
                // audio are still added so that indexes stay aligned.
                musicEntities.add(new MusicEntity(ranking.getAudioUrl()));
            }
            musicPlayer.setPlaylist(musicEntities);
        }

        // Loads the baby avatar held in userInfo through an image helper, with ic_role_baby passed
        // for both image options.
        com.jalletia.devring.a_2.g().a(userInfo.getBabyAvatar(), mIvAvatar, new com.jalletia.devring.image.support.h().a(R.mipmap.ic_role_baby).b(R.mipmap.ic_role_baby));
        // Each number is turned into a string first, because TextView.setText(int) would treat it
        // as a string resource id.
        mTvTodayScore.setText(rankRes.getTodayScore() + "");
        mTvTodayRank.setText(rankRes.getTodayRank() + "");
        mTvMonthRank.setText(rankRes.getMonthRank() + "");
        mTvTotalRank.setText(rankRes.getTotalRank() + "");

        loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);
    }

    @Override
    public void showError(String error) {
        // A failed load replaces the whole screen with the load layout's failed state.
        loadLayout.setLayoutState(LoadLayout.STATE_FAILED);
        com.jalletia.devring.f.c.b.a(error);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onClickLike(CommonEvent event) {
        // Type 9 carries the tapped row position. It is saved so that showEmpty updates the same
        // row when the like succeeds.
        if (event.getType() == 9) {
            showLoading(false);
            clickedPosition = (int) event.getData();
            presenter.loadRankDetail(rankingList.get(clickedPosition).getId());
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        // Applies a successful like locally without reloading. Example: a row with 12 likes
        // becomes 13 and can no longer be liked. Only that one row is redrawn.
        RankRes.RankingStatListBean ranking = rankingList.get(clickedPosition);
        ranking.setCanLike(false);
        ranking.setLikes(ranking.getLikes() + 1);
        rankAdapter.notifyItemRangeChanged(clickedPosition, 1);
    }

    @Override
    public void showWarning(String warning) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(warning);
    }

    @Subscribe
    public void onClickAvatar(CommonEvent event) {
        // Type 10 carries a row position. Rows whose recording is not public (status 0) and rows
        // without an audio URL get a message instead of playback.
        if (event.getType() == 10) {
            int position = (int) event.getData();
            RankRes.RankingStatListBean ranking = rankingList.get(position);
            if (ranking.getPublicStatus() == 0) {
                com.jalletia.devring.f.c.b.a("该用户未公开学习录音");
            } else if (TextUtils.isEmpty(ranking.getAudioUrl())) {
                com.jalletia.devring.f.c.b.a("该用户暂无学习录音");
            } else
                if (musicPlayer != null) {
                    String score = String.valueOf(ranking.getLastReviewsScore());
                    SpannableString content = new SpannableString(ranking.getRealName() + "同学在"
                            + ranking.getYearsMonth() + "期《" + ranking.getTitle() + "》的测评中获得" + score + "分");
                    // Colours the score and the final character after it. Example: for score "95"
                    // the span starts three characters before the end and covers "95" and the
                    // closing character.
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5532")), content.length() - 1 - score.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    audioDialog.setDialogContent(content, this, this);// 先设置内容
                    audioDialog.show(getFragmentManager(),"audio");//显示对话框
                    // Playback can start by row position because the playlist was built in the
                    // same order as rankingList.
                    musicPlayer.setCurrentIndex(position);
                    musicPlayer.play();
                }
        }
    }

    /**
     * Playing starts two self-repeating one-second polls, one for progress and one for buffering.
     * Stopping cancels only the progress poll, so buffer updates keep coming.
     */
    public void updatePlayState(boolean playing) {
        audioDialog.setPlaying(playing);
        if (playing) {
            handler.sendEmptyMessage(RankMessageHandler.UPDATE_PROGRESS);
            handler.sendEmptyMessage(RankMessageHandler.UPDATE_BUFFER);
        } else {
            handler.removeMessages(RankMessageHandler.UPDATE_PROGRESS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        if (handler != null) {
            // A null token removes every pending message, which ends both polling loops before the
            // handler reference is dropped.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 防止内存泄漏
     */
    private static class RankMessageHandler extends Handler {

        /**
         * Message ids for the two polls. They only need to differ from each other.
         */
        public static final int UPDATE_PROGRESS = 0x88;
        public static final int UPDATE_BUFFER = 0x91;
        /**
         * A weak reference, so queued messages do not keep a destroyed activity in memory.
         */
        private WeakReference<RankActivity> activityRef;

        public RankMessageHandler(RankActivity activity) {
            activityRef = new WeakReference<RankActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RankActivity activity = activityRef.get();
            // Once the activity has been collected, the message is dropped and no further message
            // is scheduled.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    activity.audioDialog.updateProgress(activity.musicPlayer.getProgress(),
                            TimeUtil.formatDurationClock(activity.musicPlayer.getCurrentPosition()));
                    // Each message schedules the next one a second later. The loop runs until
                    // updatePlayState(false) or onDestroy removes it.
                    activity.handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000L);
                    break;

                case UPDATE_BUFFER:
                    activity.audioDialog.setBufferProgress(activity.musicPlayer.getBufferPercent());
                    // The buffer poll reschedules itself the same way and is stopped only in
                    // onDestroy.
                    activity.handler.sendEmptyMessageDelayed(UPDATE_BUFFER, 1000L);
                    break;
            }
        }
    }

}
