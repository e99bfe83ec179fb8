/*
 * Plays one audio clip per page of a flip pager for the resources of a sub-magazine: each page
 * change stops playback and plays the clip at that index, and with auto mode on, the end of a clip
 * turns to the next page. On phones the title bar slides out of the way: a tap toggles it and a
 * swipe hides it, using animators built once the bar has been measured. Completion and scoring go
 * through the event bus: a count of 1 posts a study event, a type 3 reply shows the score dialog
 * or plays the end sound, and ResultHandler finishes the screen with RESULT_OK after fixed delays.
 */
package com.solritec.highfive.mvp.view.activity;

import android.animation.ObjectAnimator;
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
import com.solritec.highfive.di.component.DaggerRhythmComponent;
import com.solritec.highfive.di.provider.YlxxResourceModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.MusicEntity;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.solritec.highfive.mvp.model.entity.table.YlxxResource;
import com.solritec.highfive.mvp.presenter.YlxxResourcePresenter;
import com.solritec.highfive.mvp.view.adapter.StoryListenAdapter;
import com.solritec.highfive.mvp.view.contract.ScoreBoardView;
import com.solritec.highfive.mvp.view.widget.FlipViewPager;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.util.DeviceUtil;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 节奏乐
 */
public class RhythmActivity extends HfBaseActivity<YlxxResourcePresenter> implements ScoreBoardView {

    @BindView(R.id.fvp_listen)
    FlipViewPager mFvpRhythm;
    @BindView(R.id.iv_book_bottom)
    ImageView mIvBookBottom;

    GetScoreDialog scoreDialog;
    MusicPlayer musicPlayer;

    /**
     * Read from the intent with 0 as the default; the presenter loads the resources for it.
     */
    long subMagazineId;
    /**
     * resources and musicEntities run in parallel: page i shows resources[i] and plays
     * musicEntities[i].
     */
    List<YlxxResource> resources;
    List<MusicEntityList> musicEntities;
    /**
     * When true, a finished clip turns the page; toggled by the right icon.
     */
    boolean autoPlay;
    ResultHandler handler;
    /**
     * Set once a type 3 reply arrives; after that onCompleteClick posts no further study event.
     */
    boolean scored;
    @Override
    protected int getContentLayoutId(){
        return R.layout.activity_story_listen;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        DaggerRhythmComponent.builder().setAppModule(new DialogModule(this)).setRhythmModule(new YlxxResourceModule(this)).build().inject(this);
        mIvRight.setImageResource(R.mipmap.ic_auto);
        // isTablet decides whether dispatchTouchEvent handles title-bar gestures; on tablets the
        // bar stays fixed with its default look.
        isTablet = DeviceUtil.isTablet((Context) this);

        if (!isTablet) {
            mRlTitle.setBackgroundResource(R.drawable.bar_bg_blue);
            mTvTitle.setTextColor(Color.WHITE);
            mTvRight.setTextColor(Color.WHITE);
            // The animators need the bar's measured height, which is known only after layout, so
            // they are built in a posted Runnable.
            mRlTitle.post(new Runnable() {
                @Override
                public void run() {
                    // Example: a 120 px bar slides from 0 to -120 to hide and from -120 back to 0
                    // to show, each over 250 ms.
                    hideAnimator = ObjectAnimator.ofFloat(mRlTitle, "translationY", 0, -mRlTitle.getHeight());
                    hideAnimator.setDuration(250);
                    showAnimator = ObjectAnimator.ofFloat(mRlTitle, "translationY", -mRlTitle.getHeight(), 0);
                    showAnimator.setDuration(250);
                }
            });
        }
    }

    /**
     * Touch-down position, used to tell a tap from a swipe.
     */
    float downX, downY;
    ObjectAnimator hideAnimator, showAnimator;
    /**
     * Flipped before the animation starts, so toggleTitleBar picks the animator for the next
     * state.
     */
    boolean isBarHidden;
    boolean isSwiping;
    boolean isTablet;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isTablet) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    isSwiping = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    float deltaX = Math.abs(downX - ev.getX());
                    float deltaY = Math.abs(downY - ev.getY());
                    // A move of more than 100 px on either axis from the down point counts as a
                    // swipe. Example: down at (200, 300), move to (250, 420): deltaY is 120, so
                    // the gesture is a swipe.
                    if (deltaX > 100 || deltaY > 100) {
                        isSwiping = true;
                    }
                    break;

                // On release a swipe only hides a visible bar and never shows it, while any other
                // gesture toggles it.
                case MotionEvent.ACTION_UP:
                    if (isSwiping) {
                        if (!isBarHidden) {
                            hideTitleBar2();
                        }
                    } else {
                        toggleTitleBar();
                    }
                    break;
            }
        }
        // The event is always passed on, so gestures still reach the pager whatever the bar does.
        return super.dispatchTouchEvent(ev);
    }

    private void toggleTitleBar() {
        if (isBarHidden) {
            isBarHidden = false;
            showAnimator.start();
        } else {
            isBarHidden = true;
            hideAnimator.start();
        }
    }

    /**
     * Hide-only variant used after a swipe; does nothing when the bar is already hidden.
     */
    private void hideTitleBar2() {
        if (!isBarHidden) {
            isBarHidden = true;
            hideAnimator.start();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        handler = new ResultHandler(this);
        subMagazineId = getIntent().getLongExtra("sub_magazine_id", 0);
        resources = presenter.getYlxxResources(subMagazineId);
        // In the else branch no player is created and musicPlayer stays null, which is why onClick
        // and onDestroy check it.
        if (!com.jalletia.devring.g.b.a(resources)) {
            musicEntities = new ArrayList<>();
            for (YlxxResource resource : resources) {
                // One MusicEntity per resource, in the same order, so a page index is also a
                // playlist index.
                musicEntities.add(new MusicEntity(resource.getAudioPath()));
            }
            mFvpRhythm.setAdapter(new StoryListenAdapter(this, resources), 0);
            // The counter starts at "1 / n" to match page 0 set on the adapter.
            mTvRight.setText("1 / " + resources.size());
            setBoldTitle(getIntent().getStringExtra("title"));

            musicPlayer = new MusicPlayer(this);
            musicPlayer.initialize();
            musicPlayer.addListener(new MusicPlayerListener() {
                @Override
                public void onPlayerCompletion(MusicPlayer player) {
                    // Only auto mode advances; the page change then starts the next clip through
                    // onChangePage.
                    if (autoPlay) {
                        mFvpRhythm.nextPage();
                    }
                }

                @Override
                public void onPlayerError(MusicPlayer player) {
                    com.jalletia.devring.f.c.b.a(R.string.data_exception);
                }
            });
            // The first clip starts at once, matching the pager's initial page 0.
            musicPlayer.setPlaylist(musicEntities);
            musicPlayer.setCurrentIndex(0);
            musicPlayer.play();
        } else {
            mIvBookBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        mFvpRhythm.setOnChangePageListener(new FlipViewPager.OnChangePageListener() {
            @Override
            public void onChangePage(int page) {
                // Pages past the last resource are ignored, so no out-of-range index reaches the
                // player; with 5 resources, page 5 is skipped.
                if (page < resources.size()) {
                    mTvRight.setText((page + 1) + " / " + resources.size());
                    musicPlayer.stop();
                    musicPlayer.setCurrentIndex(page);
                    musicPlayer.play();
                }
            }
        });
    }

    @OnClick(R.id.iv_right)
    public void onClick() {
        // Turning auto mode on also turns the page at once when nothing is playing, since no
        // completion callback would come to do it; turning it off only changes the icon.
        if (autoPlay) {
            mIvRight.setImageResource(R.mipmap.ic_auto);
        } else {
            mIvRight.setImageResource(R.mipmap.ic_manual);
            //播放停止后才跳页
            if (musicPlayer != null && !musicPlayer.isPlaying()) {
                mFvpRhythm.nextPage();
            }
        }
        autoPlay = !autoPlay;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Fixed at 1 and sent both in the study event and to the score dialog.
     */
    int score = 1;
    @Subscribe
    public void onCompleteClick(Integer count) {
        // Acts only when count is 1, the helper's check on resources is false and no score has
        // arrived yet; the type 4 event carries the score and the number of resources as the
        // sentence count.
        if (count == 1 && !com.jalletia.devring.g.b.a(resources) && !scored) {
            showLoading(true);

            StudyData data = new StudyData();
            data.setScore(score);
            data.setSentenceCount(resources.size());

            com.jalletia.devring.a_2.e().c(new CommonEvent(4, data));
        }
    }

    @Subscribe
    public void onUpdateStepFail(CommonEvent event) {
        // Type 14 only closes the loading opened by onCompleteClick; scored stays false, so a
        // later count of 1 can retry.
        if (event.getType() == 14) {       //更新学习步骤失败
            hideLoading();
        }
    }

    @Subscribe
    public void isShowScoreDialog(CommonEvent event) {
        // Type 3 carries a Boolean: true shows the score dialog for 3 s before the end sound,
        // false plays the end sound at once; either way the screen finishes 1.5 s after the sound.
        if (event.getType() == 3) {
            scored = true;
            hideLoading();

            // The cast unboxes the event data, so a type 3 event must carry a non-null Boolean.
            boolean isShow = (boolean) event.getData();
            musicPlayer.stop();
            if (isShow) {
                scoreDialog.setScore(score);
                scoreDialog.show(getFragmentManager(), "score");
                // Message 88 is handled in ResultHandler: dismiss the dialog, play the end sound,
                // then queue message 1.
                handler.sendEmptyMessageDelayed(88, 3000);
            } else {
                App.appComponent.getSoundPlayer().playTheEnd(this);
                handler.sendEmptyMessageDelayed(1, 1500);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed before the handler is dropped, so a delayed 88 or 1 cannot
        // act on the finished screen; the animators are cancelled too.
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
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
     * Static with a weak reference so delayed messages in the queue do not keep the activity
     * alive; messages arriving after it is collected are ignored.
     */
    private static class ResultHandler extends Handler {
        private WeakReference<RhythmActivity> activityRef;

        public ResultHandler(RhythmActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RhythmActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // Timeline with the dialog shown: 3000 ms after the type 3 event the dialog
                    // closes and the end sound plays, and 1500 ms later case 1 finishes the
                    // screen, 4.5 s in all.
                    case 88:
                        activity.scoreDialog.dismiss();
                        App.appComponent.getSoundPlayer().playTheEnd(activity);
                        activity.handler.sendEmptyMessageDelayed(1, 1500);
                        break;
                    case 1:
                        activity.setResult(RESULT_OK);
                        activity.finish();
                        break;
                }
            }
        }
    }

}
