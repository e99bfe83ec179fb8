/*
 * Plays a story's audio page by page in a flip pager and ends with a score step. initView loads
 * resources for the sub_magazine_id extra, builds one playlist entry per resource and starts the
 * first track. Page changes and type 6 replay events move the player to the matching index, and
 * with autoPlay on a finished track flips to the next page. Completion and score results arrive as
 * event-bus subscriptions; the score flow shows a dialog or plays the end sound, then
 * ActivityHandler finishes with RESULT_OK after fixed delays. When the device is not a tablet,
 * touches slide the title bar out and back.
 */
package com.solritec.highfive.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalletia.musicring.support.entity.MusicEntityList;
import com.jalletia.musicring.support.listener.MusicPlayerListener;
import com.jalletia.musicring.support.player.MusicPlayer;
import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.DaggerStoryListenComponent;
import com.solritec.highfive.di.module.provider.StoryListenModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.MusicEntity;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.solritec.highfive.mvp.model.entity.table.GsjtResource;
import com.solritec.highfive.mvp.presenter.GsjtResourcePresenter;
import com.solritec.highfive.mvp.view.adapter.StoryListenAdapter2;
import com.solritec.highfive.mvp.view.contract.ReviewView;
import com.solritec.highfive.mvp.view.widget.FlipViewPager;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.util.DeviceUtil;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：故事精听界面
 */

public class StoryListenActivity extends HfBaseActivity<GsjtResourcePresenter> implements ReviewView {

    @BindView(R.id.fvp_listen) FlipViewPager mFvpListen;
    @BindView(R.id.iv_book_bottom) ImageView mIvBookBottom;

    /**
     * resources and musicEntities share indices, so page i always plays track i.
     */
    List<GsjtResource> resources;
    List<MusicEntityList> musicEntities;
    MusicPlayer player;
    /**
     * Starts false; the right icon toggles it, and it decides whether a finished track flips the
     * page.
     */
    boolean autoPlay;
    GetScoreDialog scoreDialog;
    ActivityHandler handler;
    long subMagazineId;
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    /**
     * True while the title bar is slid up; it changes only when hasSpecialStyle is false.
     */
    boolean titleHidden;

    /**
     * Set when the type 3 score event arrives; after that, completion clicks send no further
     * StudyData.
     */
    boolean scored;
    /**
     * Starts at 1 and is not changed anywhere in this class; it goes into both StudyData and the
     * score dialog.
     */
    int score = 1;
    boolean hasSpecialStyle;
    /**
     * Touch state kept by dispatchTouchEvent between the down, move and up actions of one gesture.
     */
    boolean isSwiping;
    float downX;
    float downY;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_story_listen;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        DaggerStoryListenComponent.builder()
                .setAppComponent(new DialogModule(this))
                .setStoryListenModule(new StoryListenModule(this))
                .build()
                .inject(this);
        // The ic_auto icon matches autoPlay starting false; onClick swaps the icon before flipping
        // the flag.
        mIvRight.setImageResource(R.mipmap.ic_auto);

        // Tablets keep the default bar, and no animators are ever created for them.
        hasSpecialStyle = DeviceUtil.isTablet((Context) this);
        if (!hasSpecialStyle) {
            mRlTitle.setBackgroundResource(R.drawable.bar_bg_blue);
            mTvTitle.setTextColor(Color.WHITE);
            mTvRight.setTextColor(Color.WHITE);
            // Posting waits until the bar is laid out so getHeight is measured; each animator
            // slides it by its full height over 250 ms. Until this runs, both animators are null.
            mRlTitle.post(new Runnable() {
                @Override
                public void run() {
                    hideAnimator = ObjectAnimator.ofFloat(mRlTitle, "translationY", 0f, -mRlTitle.getHeight());
                    hideAnimator.setDuration(250L);
                    showAnimator = ObjectAnimator.ofFloat(mRlTitle, "translationY", -mRlTitle.getHeight(), 0);
                    showAnimator.setDuration(250L);
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are only observed; super is always called, so the pager still gets every event.
        if (!hasSpecialStyle) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    isSwiping = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moving over 100 px on either axis from the down point counts as a swipe;
                    // e.g. down at x=200 and a move to x=320 gives 120, which is over 100.
                    if (Math.abs(downX - ev.getX()) > 100 || (Math.abs(downY - ev.getY()) > 100)) {
                        isSwiping = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A swipe can only hide the bar, while a tap without a swipe toggles it.
                    if (isSwiping) {
                        if (!titleHidden) {
                            hideTitle();
                        }
                    } else {
                        toggleTitle();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void toggleTitle() {
        // The flag flips before the matching animation starts, so the next tap goes the other way.
        if (titleHidden) {
            titleHidden = false;
            showAnimator.start();
        } else {
            titleHidden = true;
            hideAnimator.start();
        }
    }

    private void hideTitle() {
        // Does nothing when the bar is already hidden, so a repeated swipe does not replay the
        // slide.
        if (!titleHidden) {
            titleHidden = true;
            hideAnimator.start();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        handler = new ActivityHandler(this);
        // A missing extra gives 0, which is still passed to the presenter.
        subMagazineId = getIntent().getLongExtra("sub_magazine_id", 0L);
        resources = presenter.getGsjtResources(subMagazineId);
        // When com.jalletia.devring.g.b.a(resources) is false the pager, counter and player are
        // set up; otherwise only the book-bottom image is hidden and player stays null.
        if (!com.jalletia.devring.g.b.a(resources)) {
            musicEntities = new ArrayList<>();
            for (GsjtResource resource : resources) {
                musicEntities.add(new MusicEntity(resource.getAudioPath()));
            }
            mFvpListen.setAdapter(new StoryListenAdapter2(this, resources), 0);
            // The counter is 1-based; with 5 resources it starts as "1 / 5".
            mTvRight.setText(1 + " / " + resources.size());
            setBoldTitle(getIntent().getStringExtra("title"));

            player = new MusicPlayer(this);
            player.initialize();
            player.addListener(new MusicPlayerListener() {
                @Override
                public void onPlayerCompletion(MusicPlayer player) {//音频播放结束
                    // With autoPlay on, a finished track flips the page, and the page-change
                    // listener then plays the next track.
                    if (autoPlay) {
                        mFvpListen.nextPage();
                    }
                }

                @Override
                public void onPlayerError(MusicPlayer player) {//播放错误
                    com.jalletia.devring.f.c.b.a(R.string.data_exception);
                }
            });
            player.setPlaylist(musicEntities);
            // Index 0 matches the pager's starting page 0 passed to setAdapter.
            player.setCurrentIndex(0);
            player.play();
        } else {
            mIvBookBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        mFvpListen.setOnChangePageListener(new FlipViewPager.OnChangePageListener() {
            @Override
            public void onChangePage(int position) {
                // Positions at or past resources.size() are ignored; e.g. with 5 resources,
                // position 5 changes neither the counter nor the track.
                if(position < resources.size()) {
                    mTvRight.setText((position + 1) + " / " + resources.size());
                    // Stopping before setCurrentIndex makes play start the new page's track rather
                    // than resume the old one.
                    player.stop();
                    player.setCurrentIndex(position);
                    player.play();
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick(R.id.iv_right)
    public void onClick() {
        // The icon is swapped before autoPlay flips. Turning auto on also flips at once when
        // player.isPlaying() is false.
        if (autoPlay) {
            mIvRight.setImageResource(R.mipmap.ic_auto);
        } else {
            mIvRight.setImageResource(R.mipmap.ic_manual);
            if (player != null && !player.isPlaying()) {
                mFvpListen.nextPage();
            }
        }
        autoPlay = !autoPlay;
    }

    @Subscribe
    public void onCompleteClick(Integer count) {
        // Only a count of 1 with resources present and no score yet sends StudyData. Loading stays
        // on until a type 3 or type 14 CommonEvent is received below.
        if (count == 1 && !com.jalletia.devring.g.b.a(resources) && !scored) {
            showLoading(true);
            StudyData studyData = new StudyData();
            studyData.setScore(score);
            studyData.setSentenceCount(resources.size());
            // StudyData carries the fixed score and the number of resources as the sentence count,
            // and leaves as a CommonEvent of type 4.
            com.jalletia.devring.a_2.e().c(new CommonEvent(4, studyData));
        }
    }

    @Subscribe
    public void onReplayAudio(CommonEvent event) {
        // Type 6 carries the page index to replay, and it uses the same stop, set and play order
        // as a page change.
        if (event.getType() == 6) {
            int position = (int) event.getData();
            player.stop();
            player.setCurrentIndex(position);
            player.play();
        }
    }

    @Subscribe
    public void onUpdateStepFail(CommonEvent event) {
        // Type 14 only hides loading; scored stays false, so a later count of 1 sends StudyData
        // again.
        if (event.getType() == 14) {
            hideLoading();
        }
    }

    @Subscribe
    public void isShowScoreDialog(CommonEvent event) {
        // Type 3 carries a boolean. True shows the dialog and sends message 88 after 3 s. False
        // plays the end sound and sends message 1 after 1.5 s. Either way the screen finishes,
        // after 4.5 s or after 1.5 s.
        if (event.getType() == 3) {
            // Marked before anything else, so any completion click from now on is ignored.
            scored = true;
            hideLoading();
            boolean needGetScore = (boolean) event.getData();
            player.stop();
            if (needGetScore) {
                scoreDialog.setScore(score);
                scoreDialog.show(getFragmentManager(), "score");

                handler.sendEmptyMessageDelayed(88, 3000L);
            } else {
                App.appComponent.getSoundPlayer().playTheEnd(this);
                handler.sendEmptyMessageDelayed(1, 1500L);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player is null when no resources were loaded, so it is released only if it was created.
        if (player != null) {
            player.release();
        }
        if (handler != null) {
            // Removing the pending 88 and 1 messages stops a delayed dismiss or finish from
            // running after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (showAnimator != null) {
            // The animators are null when they were never created, on tablets or before the posted
            // setup ran.
            showAnimator.cancel();
            showAnimator = null;
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
    }

    /**
     * Static, and it holds the activity only weakly, so delayed messages do not keep a destroyed
     * activity alive.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<StoryListenActivity> activityRef;

        public ActivityHandler(StoryListenActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StoryListenActivity activity = activityRef.get();
            // Messages are dropped once the activity has been collected.
            if (activity != null) {
                switch (msg.what) {
                    case 88://分数弹框消失
                        // Message 88 closes the score dialog, plays the end sound and schedules
                        // message 1 for 1.5 s later.
                        activity.scoreDialog.dismiss();

                        App.appComponent.getSoundPlayer().playTheEnd(activity);
                        activity.handler.sendEmptyMessageDelayed(1, 1500L);
                        break;

                    case 1:
                        // RESULT_OK goes back to the caller just before the screen closes.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        break;
                }
            }
        }
    }
}
