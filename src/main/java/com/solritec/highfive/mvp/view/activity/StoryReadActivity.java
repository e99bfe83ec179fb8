/*
 * Plays a magazine's story pages as a flip book, with one audio track per page, loaded from the
 * presenter by the sub_magazine_id extra. When the FlipViewPager changes page, the player restarts
 * at the matching track, and in auto mode a finished track turns the page. Event-bus messages
 * replay a page, report completion, and choose between a score dialog and an ending sound. After
 * that, ResultHandler closes the activity on a delay. On phones, taps and drags slide the title
 * bar in and out using two animators that are built once the bar has a height.
 */
package com.solritec.highfive.mvp.view.activity;

import android.animation.ObjectAnimator;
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
import com.solritec.highfive.di.component.DaggerStoryReadComponent;
import com.solritec.highfive.di.module.provider.StoryReadModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.presenter.GsydResourcePresenter;
import com.solritec.highfive.mvp.model.entity.MusicEntity;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.solritec.highfive.mvp.model.entity.table.GsydResource;
import com.solritec.highfive.mvp.view.adapter.StoryReadAdapter;
import com.solritec.highfive.mvp.view.contract.SearchView;
import com.solritec.highfive.mvp.view.widget.FlipViewPager;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.util.DeviceUtil;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StoryReadActivity extends HfBaseActivity<GsydResourcePresenter> implements SearchView {
    @BindView(R.id.fvp_listen)
    FlipViewPager mFvpListen;
    @BindView(R.id.iv_book_bottom)
    ImageView mIvBookBottom;

    /**
     * Shown when a type 3 event asks for it, and dismissed by ResultHandler message 88 three
     * seconds later.
     */
    GetScoreDialog scoreDialog;
    MusicPlayer musicPlayer;
    long magazineId;
    List<GsydResource> resources;
    List<MusicEntityList> playlist;
    boolean autoMode;
    ResultHandler resultHandler;
    /**
     * Set when the type 3 reply arrives; from then on, completion codes post no more StudyData.
     */
    boolean scoreShown;
    boolean isPad;
    /**
     * True once a gesture strays more than 100 pixels from its down point on either axis; at
     * ACTION_UP it decides between hiding and toggling the title.
     */
    boolean touchMoved;
    float downX;
    float downY;
    ObjectAnimator hideAnimator;
    ObjectAnimator showAnimator;
    /**
     * Records the direction of the last started animation, so hideTitle does not replay a hide on
     * a bar that is already hidden.
     */
    boolean titleHidden;
    /**
     * Stays 1 in the code shown; it is sent in StudyData and passed to the score dialog.
     */
    int score = 1;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_story_listen;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        DaggerStoryReadComponent.builder()
                .setAppComponent(new DialogModule(this))
                .setStoryReadModule(new StoryReadModule(this))
                .build()
                .inject(this);
        mIvRight.setImageResource(R.mipmap.ic_auto);
        isPad = DeviceUtil.isTablet(this);
        // Only phones get the blue bar and the two animators; on tablets they stay null, and
        // dispatchTouchEvent skips all title handling there.
        if (!isPad) {
            mRlTitle.setBackgroundResource(R.drawable.bar_bg_blue);
            mTvTitle.setTextColor(Color.WHITE);
            mTvRight.setTextColor(Color.WHITE);
            // Posted so the animators are built after layout, when getHeight() is known; a bar 120
            // px high slides between translationY 0 and -120.
            mRlTitle.post(new Runnable() {
                @Override
                public void run() {
                    hideAnimator = ObjectAnimator.ofFloat(mRlTitle, "translationY", 0, 0 - mRlTitle.getHeight());
                    hideAnimator.setDuration(250);
                    showAnimator = ObjectAnimator.ofFloat(mRlTitle, "translationY", 0 - mRlTitle.getHeight(), 0);
                    showAnimator.setDuration(250);
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isPad) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    touchMoved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A finger that goes down at x=200 and reaches x=320 has moved 120 px, past
                    // the threshold, so it counts as a drag.
                    if ((Math.abs(downX - ev.getX()) > 100) || (Math.abs(downY - ev.getY()) > 100)) {
                        touchMoved = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A drag can only hide the bar, while a tap toggles it either way.
                    if (touchMoved) {
                        if (!titleHidden) {
                            hideTitle();
                        }
                    } else {
                        toggleTitleBar();
                    }
                    break;
                default:
                    break;
            }
        }
        // The event always continues to normal dispatch, so the pager still receives the swipes
        // that were measured here.
        return super.dispatchTouchEvent(ev);
    }

    private void toggleTitleBar() {
        if (titleHidden) {
            titleHidden = false;
            showAnimator.start();

        } else {
            titleHidden = true;
            hideAnimator.start();
        }
    }

    private void hideTitle() {
        if (!titleHidden) {
            titleHidden = true;
            hideAnimator.start();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        resultHandler = new ResultHandler(this);
        // A missing extra gives id 0, which is passed to the presenter unchanged.
        magazineId = getIntent().getLongExtra("sub_magazine_id", 0);
        resources = presenter.getGsydResources(magazineId);
        // When the list passes this check, each resource adds one playlist entry in page order, so
        // a page index is also its track index. Otherwise no player is created and the bottom
        // image is hidden.
        if (!com.jalletia.devring.g.b.a(resources)) {
            playlist = new ArrayList<>();
            for (GsydResource resource : resources) {
                playlist.add(new MusicEntity(resource.getAudioPath()));
            }
            mFvpListen.setAdapter(new StoryReadAdapter(this, resources), 0);
            // The counter starts at the first page, e.g. "1 / 12" for twelve resources.
            mTvRight.setText("1 / " + resources.size());
            setBoldTitle(getIntent().getStringExtra("title"));
            musicPlayer = new MusicPlayer(this);
            musicPlayer.initialize();
            musicPlayer.addListener(new MusicPlayerListener() {
                @Override
                public void onPlayerCompletion(MusicPlayer player) {
                    // Auto mode only turns the page; the page-change listener then starts the next
                    // track.
                    if (autoMode) {
                        mFvpListen.nextPage();
                    }
                }

                @Override
                public void onPlayerError(MusicPlayer player) {
                    com.jalletia.devring.f.c.b.a(R.string.data_exception);
                }
            });
            musicPlayer.setPlaylist(playlist);
            musicPlayer.setCurrentIndex(0);
            musicPlayer.play();
        } else {
            mIvBookBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        mFvpListen.setOnChangePageListener(new FlipViewPager.OnChangePageListener() {
            @Override
            public void onChangePage(int index) {
                // Indexes at or past the list size are ignored; with 5 resources, index 4 shows "5
                // / 5" and plays the fifth track. The player is stopped before the index moves.
                if (index < resources.size()) {
                    mTvRight.setText((index + 1) + " / " + resources.size());
                    musicPlayer.stop();
                    musicPlayer.setCurrentIndex(index);
                    musicPlayer.play();
                }
            }
        });
    }

    @OnClick(R.id.iv_right)
    public void onClick() {
        // The icon is chosen from the old flag before it flips. Switching auto on also turns the
        // page at once, unless musicPlayer.isPlaying() holds.
        if (autoMode) {
            mIvRight.setImageResource(R.mipmap.ic_auto);
        } else {
            mIvRight.setImageResource(R.mipmap.ic_manual);
            if (musicPlayer != null && !musicPlayer.isPlaying()) {
                mFvpListen.nextPage();
            }
        }
        autoMode = !autoMode;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    //听说完成时,更新学习步骤,学习完成总页数
    @Subscribe
    public void onCompleteClick(Integer code) {
        // Only code 1 counts. It sends one read over resources.size() sentences as a type 4
        // CommonEvent, and the loading view stays up until a type 3 or type 14 event hides it.
        if (code == 1) {
            if (!com.jalletia.devring.g.b.a(resources) && !scoreShown) {
                showLoading(true);
                StudyData data = new StudyData();
                data.setScore(score);
                data.setReadCount(1);
                data.setSentenceCount(resources.size());
                com.jalletia.devring.a_2.e().c(new CommonEvent(4, data));
            }
        }
    }

    //重听当前资源
    @Subscribe
    public void onReplayAudio(CommonEvent event) {
        if (event.getType() == 6) {
            // The event data is cast to int and used directly as the playlist index.
            int position = (int) event.getData();
            musicPlayer.stop();
            musicPlayer.setCurrentIndex(position);
            musicPlayer.play();
        }
    }

    //更新学习步骤失败
    @Subscribe
    public void onUpdateStepFail(CommonEvent event) {
        if (event.getType() == 14) {
            hideLoading();
        }
    }

    //是否显示打分的弹窗
    @Subscribe
    public void isShowScoreDialog(CommonEvent event) {
        if (event.getType() == 3) {
            // Set before branching, so any later completion code sends nothing more.
            scoreShown = true;
            hideLoading();
            boolean show = (boolean) event.getData();
            musicPlayer.stop();
            // When show is true, the dialog stays up for 3 s, then message 88 dismisses it, plays
            // the ending sound and queues message 1 for 1.5 s later. When show is false, the sound
            // plays now and only message 1 is queued.
            if (show) {
                scoreDialog.setScore(score);
                scoreDialog.show(getFragmentManager(), "score");
                resultHandler.sendEmptyMessageDelayed(88, 3000);
            } else {
                App.appComponent.getSoundPlayer().playTheEnd(this);
                resultHandler.sendEmptyMessageDelayed(1, 1500);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        // Removing pending messages keeps a delayed dismiss or finish from running after teardown.
        if (resultHandler != null) {
            resultHandler.removeCallbacksAndMessages(null);
            resultHandler = null;
        }
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
    }

    /**
     * Holds the activity weakly, so queued delays do not keep it alive; a message that arrives
     * after the activity is collected does nothing.
     */
    private static class ResultHandler extends Handler {
        private WeakReference<StoryReadActivity> activityRef;

        public ResultHandler(StoryReadActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StoryReadActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 88:
                        activity.scoreDialog.dismiss();
                        App.appComponent.getSoundPlayer().playTheEnd(activity);
                        activity.resultHandler.sendEmptyMessageDelayed(1, 1500);
                        break;
                    case 1:
                        // Message 1 always ends the screen with result code -1, after the ending
                        // sound's 1.5 s delay.
                        activity.setResult(-1);
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
