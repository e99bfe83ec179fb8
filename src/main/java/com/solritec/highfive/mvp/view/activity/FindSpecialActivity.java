/*
 * Runs a find-the-object round on one picture. It loads the resource by the intent's sub-magazine
 * id, shows the title prompt while the title audio plays, and starts the clock when that clip
 * ends. Each tapped part, which has a single rectangle, plays its own clip, and the progress moves
 * when the clip finishes. After the last find it commits a fixed score and waits for a type 3
 * event. FindSpecialHandler then shows the score and result dialogs on timers, and the top bar
 * hides after idle spells.
 */
package com.solritec.highfive.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalletia.musicring.support.entity.MusicEntityList;
import com.jalletia.musicring.support.listener.MusicPlayerListener;
import com.jalletia.musicring.support.player.MusicPlayer;
import com.solritec.highfive.R;
import com.solritec.highfive.di.component.FindSpecialComponent;
import com.solritec.highfive.di.provider.DetailModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.GameViewPart;
import com.solritec.highfive.mvp.model.entity.MusicEntity;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.solritec.highfive.mvp.model.entity.table.IspyResource;
import com.solritec.highfive.mvp.model.entity.table.IspySubResource;
import com.solritec.highfive.mvp.presenter.WordPresenter;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.contract.WordView;
import com.solritec.highfive.mvp.view.widget.GameView;
import com.solritec.highfive.mvp.view.widget.ProgressView;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ToastDialog;
import com.solritec.highfive.util.DimenUtils;
import com.solritec.highfive.util.TimeUtil;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FindSpecialActivity extends BaseActivity<WordPresenter> implements WordView {
    @BindView(R.id.gv_special)
    GameView mGvSpecial;
    @BindView(R.id.pv_progress)
    ProgressView mPvProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.rl_bar)
    RelativeLayout mRlBar;

    @Inject
    ToastDialog titleDialog;//题目提示
    @Inject
    GetScoreDialog scoreDialog;//评分dialog
    @Inject
    BattleResultDialog resultDialog;//成绩dialog

    long subMagazineId;//子刊ID
    IspyResource resource;//资源
    List<IspySubResource> subResources;//子资源
    Bitmap bitmap;
    List<MusicEntityList> musicEntities;//audio of the resource and its subs
    MusicPlayer audioPlayer;//play the voice of subs
    long startTimeMillis;//记录游戏开始的时间
    int playingIndex;//index of the playing audio, 0 is the title
    int foundCount;//找到的数目

    ObjectAnimator showBarAnimator;
    ObjectAnimator hideBarAnimator;
    FindSpecialHandler handler;
    /**
     * Mirrors the last bar animation, so repeated hide or show requests do not restart an
     * animator.
     */
    boolean barHidden;

    /**
     * Nothing here assigns it after start-up, so the committed score is always 2.
     */
    int score = 2;//记录游戏的得分
    Runnable hideBarTask = new Runnable() {
        @Override
        public void run() {
            hideBar();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_special;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injects titleDialog, scoreDialog and resultDialog, which initView and the closing dialog
        // sequence both need.
        FindSpecialComponent
                .builder()
                .appModule(new DialogModule(this))
                .detailModule(new DetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        handler = new FindSpecialHandler(this);

        // Defaults to 0 when the extra is absent. A null resource leads to the else branch below.
        subMagazineId = getIntent().getLongExtra("sub_magazine_id", 0L);
        resource = presenter.getResource(subMagazineId);

        if (resource != null) {
            bitmap = BitmapFactory.decodeFile(resource.getImagePath());
            // Portrait is forced only for images taller than wide, such as 720x1280 px.
            if (bitmap != null && bitmap.getWidth() < bitmap.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mGvSpecial.setImageBitmap(bitmap);

            subResources = resource.getListIspySubResources();

            // The list index becomes each part's id. onFound maps index i back to sub-resource i
            // and to playlist entry i + 1.
            List<GameViewPart> differentParts = new ArrayList<>();
            for (int i = 0; i < subResources.size(); i++) {
                IspySubResource subResource = subResources.get(i);
                differentParts.add(new GameViewPart(i, subResource.getXAxis(), subResource.getYAxis(), subResource.getWidth(), subResource.getHeight()));
            }
            mGvSpecial.setGameViewParts(differentParts);
            updateProgress();
            titleDialog.setText(resource.getTitle());
            titleDialog.setCancelable(false);
            titleDialog.show(getFragmentManager(), "title");
        } else {
            com.jalletia.devring.f.c.b.a(R.string.data_exception);
        }
        // Posting waits for layout so the bar's height is known. A 100 px bar slides from 0 to
        // -100 to hide, and back to show, in 250 ms each way.
        mRlBar.post(new Runnable() {
            @Override
            public void run() {
                hideBarAnimator = ObjectAnimator.ofFloat(mRlBar, "translationY", 0, -mRlBar.getHeight());
                hideBarAnimator.setDuration(250);
                showBarAnimator = ObjectAnimator.ofFloat(mRlBar, "translationY", -mRlBar.getHeight(), 0);
                showBarAnimator.setDuration(250);
            }
        });

        initAudioPlayer();
    }

    /**
     * The title audio goes at playlist entry 0 and each sub-resource's clip follows in list order.
     * Playback of entry 0 starts at once.
     */
    private void initAudioPlayer() {
        musicEntities = new ArrayList<>();

        audioPlayer = new MusicPlayer(this);
        audioPlayer.initialize();

        audioPlayer.addListener(new MusicPlayerListener() {
            @Override
            public void onPlayerCompletion(MusicPlayer musicPlayer) {
                // The clip of a found part has ended. The progress refresh sees the count already
                // raised in onFound, and reaching the total (say 4 of 4) commits the score.
                if (playingIndex != 0) {
                    if (foundCount >= subResources.size()) {
                        updateProgress();
                        commitScore();
                    } else {
                        updateProgress();
                    }
                } else {
                    // The title clip is over: start the timer, close the prompt and hide the bar.
                    startTimeMillis = System.currentTimeMillis();
                    titleDialog.dismiss();
                    hideBar();
                }
            }

            @Override
            public void onPlayerError(MusicPlayer musicPlayer) {
                com.jalletia.devring.f.c.b.a(R.string.data_exception);
                // Treating an error as completion keeps the round moving when a clip cannot play.
                onPlayerCompletion(musicPlayer);
            }
        });
        if (resource != null) {
            musicEntities.add(new MusicEntity(resource.getAudioPath()));
            for (IspySubResource subResource : subResources) {
                musicEntities.add(new MusicEntity(subResource.getAudioPath()));
            }
            audioPlayer.setPlaylist(musicEntities);
            audioPlayer.setCurrentIndex(0);
            audioPlayer.play();
        }
    }

    /**
     * For 2 of 8 found, this shows "2/8" and 0.25. The float cast avoids integer division.
     */
    private void updateProgress() {
        mTvProgress.setText(foundCount + "/" + subResources.size());
        mPvProgress.setPercent((float) foundCount / subResources.size());
    }

    @Override
    protected void initListeners() {
        mGvSpecial.setFindListener(new GameView.FindListener() {
            @Override
            public void onFound(int index) {
                if (index < subResources.size()) {
                    showBarAndDelayHide();
                    // Index 0 belongs to the title, so part i plays entry i + 1. The running clip
                    // is stopped first so the new one starts fresh.
                    playingIndex = index + 1;
                    audioPlayer.stop();
                    audioPlayer.setCurrentIndex(playingIndex);
                    audioPlayer.play();
                }
                // Raised after play() has started, so the value is current when onPlayerCompletion
                // reads it.
                foundCount++;
            }

            @Override
            public void onMiss() {
                // Misses reveal the bar, restart its hide delay, and play the app-wide error
                // sound.
                showBarAndDelayHide();
                App.appComponent.getSoundPlayer().playError(FindSpecialActivity.this);
            }
        });
    }

    @OnClick({R.id.iv_back})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //提交游戏成绩
    public void commitScore() {
        // Loading remains until a type 14 or type 3 event arrives below. The type 4 event sent
        // here carries the score and a game count of 1.
        showLoading(true);

        StudyData data = new StudyData();
        data.setScore(score);
        data.setGameCount(1);
        com.jalletia.devring.a_2.e().c(new CommonEvent(4, data));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onUpdateStepFail(CommonEvent event) {
        // Clears loading only. Every other event type is ignored here.
        if (event.getType() == 14) {
            hideLoading();
        }
    }

    @Subscribe
    public void isShowScoreDialog(CommonEvent event) {
        // The boolean payload picks the path: true shows the score, then message 88 after 3 s;
        // false sends message 12 straight away.
        if (event.getType() == 3) {
            hideLoading();
            boolean show = (boolean) event.getData();

            if (show) {
                scoreDialog.setScore(score);//  传递分数过去scoreDialog
                scoreDialog.show(getFragmentManager(), "score");
                handler.sendEmptyMessageDelayed(88, 3000);
            } else {
                handler.sendEmptyMessage(12);
            }
        }
    }

    /**
     * hideBarAnimator exists only once the post from initView has run.
     */
    private void hideBar() {
        if (!barHidden) {
            barHidden = true;
            hideBarAnimator.start();
        }
    }

    private void showBarAndDelayHide() {
        if (barHidden) {
            barHidden = false;
            showBarAnimator.start();
        }
        // Each call pushes the hide back to 3 s after the latest tap or find.
        handler.removeCallbacks(hideBarTask);
        handler.postDelayed(hideBarTask, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (handler != null) {
            // Clearing the queue stops any delayed dialog message or hide task from running on a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (showBarAnimator != null) {
            showBarAnimator.cancel();
            showBarAnimator = null;
        }
        if (hideBarAnimator != null) {

            hideBarAnimator.cancel();
            hideBarAnimator = null;
        }
    }

    /**
     * The weak reference lets a finished activity be collected while messages are still queued.
     * Such messages find null and do nothing.
     */
    private static class FindSpecialHandler extends Handler {
        private WeakReference<FindSpecialActivity> activityRef;

        public FindSpecialHandler(FindSpecialActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final FindSpecialActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 12:
                        // Elapsed milliseconds since the title clip finished, formatted as minutes
                        // and seconds for the tip.
                        long time = System.currentTimeMillis() - activity.startTimeMillis;
                        activity.resultDialog.setCancelable(false);
                        activity.resultDialog.setAvatarRes(R.mipmap.ic_role_trophy);
                        activity.resultDialog.setTip("本次游戏耗时" + TimeUtil.formatDurationMinSec((int) time));
                        activity.resultDialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.resultDialog.dismiss();
                                activity.finish();
                            }
                        });
                        // Converts the pixel dimension to sp for the tip text size.
                        activity.resultDialog.setTipTextSize((int) DimenUtils.pxToSp(activity, DimenUtils.getDimensionPixelSize(activity, R.dimen.result_dialog_text_size)));
                        activity.resultDialog.show(activity.getFragmentManager(), "result");

                        break;
                    case 88:
                        // Dismisses the score dialog 3 s after it appeared and shows the result
                        // dialog one second later.
                        activity.scoreDialog.dismiss();
                        activity.handler.sendEmptyMessageDelayed(12, 1000);
                        break;
                }
            }
        }
    }
}
