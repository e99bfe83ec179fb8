/*
 * Runs a find-the-part game over one image. The image and each part's rectangle go to a GameView,
 * a sliding side panel shows the part to look for, and a music player plays a title clip and then
 * one clip per part. A find stops the player and plays that part's clip; when a clip ends, either
 * the next part is shown or, after the last one, the study result is posted as an event. Replies
 * arriving over the event bus drive a score dialog and a result dialog through a handler.
 * currentIndex is shared by the player listener, the find listener and showPart.
 */
package com.solritec.highfive.mvp.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalletia.musicring.support.entity.MusicEntityList;
import com.jalletia.musicring.support.listener.MusicPlayerListener;
import com.jalletia.musicring.support.player.MusicPlayer;
import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.FindTargetComponent;
import com.solritec.highfive.di.provider.SearchModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.GameViewPart;
import com.solritec.highfive.mvp.model.entity.MusicEntity;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.solritec.highfive.mvp.model.entity.table.IspyResource;
import com.solritec.highfive.mvp.model.entity.table.IspySubResource;
import com.solritec.highfive.mvp.presenter.SpellPresenter;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.contract.SpellView;
import com.solritec.highfive.mvp.view.widget.GameView;
import com.solritec.highfive.mvp.view.widget.ProgressView;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ToastDialog;
import com.solritec.highfive.util.DeviceUtil;
import com.solritec.highfive.util.DimenUtils;
import com.solritec.highfive.util.TimeUtil;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FindTargetActivity extends BaseActivity<SpellPresenter> implements SpellView {

    @BindView(R.id.gv_target)
    GameView mGvTarget;
    @BindView(R.id.iv_target)
    ImageView mIvTarget;
    @BindView(R.id.fl_target)
    FrameLayout mFlTarget;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.pv_progress)
    ProgressView mPvProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.rl_bar)
    RelativeLayout mRlBar;

    ToastDialog titleDialog;
    GetScoreDialog scoreDialog;
    BattleResultDialog resultDialog;

    /**
     * True while the target panel sits at translationX 0; the expand and collapse listeners set it
     * when a slide ends.
     */
    boolean collapsed = true;

    ObjectAnimator slideOutAnimator;
    ObjectAnimator slideInAnimator;
    Animator.AnimatorListener expandListener;
    Animator.AnimatorListener collapseListener;

    long subMagazineId;
    /**
     * 0 means the title clip is the current audio. After a find it becomes the found index plus
     * one, which is both that part's playlist position and the next part's position in
     * subResources.
     */
    int currentIndex;
    IspyResource resource;
    List<IspySubResource> subResources;
    MusicPlayer musicPlayer;
    List<MusicEntityList> playlist;
    int screenWidth;

    long startTime;
    /**
     * Nothing in this class changes it from 2, so every submission and score dialog uses 2.
     */
    int score = 2;
    Bitmap bitmap;

    ObjectAnimator barHideAnimator;
    ObjectAnimator barShowAnimator;
    /**
     * Guards hideBar and showBar so that an animator is not restarted when the bar is already in
     * that state.
     */
    boolean barHidden;

    ResultHandler handler;

    /**
     * Posted by showBar to hide the bar again after three seconds.
     */
    Runnable hideBarRunnable = new Runnable() {
        @Override
        public void run() {
            hideBar();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_target;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Builds the component with modules bound to this activity and injects its dependencies,
        // such as the presenter used in initView.
        FindTargetComponent.builder()
            .appModule(new DialogModule(this))
            .searchModule(new SearchModule(this))
            .build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        handler = new ResultHandler(this);

        // A missing extra yields id 0, which is passed to the presenter unchanged.
        subMagazineId = getIntent().getLongExtra("sub_magazine_id", 0);
        resource = presenter.getResource(subMagazineId);
        if (resource != null) {
            bitmap = BitmapFactory.decodeFile(resource.getImagePath());
            // A taller-than-wide image locks the screen to portrait; if the file can't be decoded,
            // the bitmap is null and the orientation is left as is.
            if (bitmap != null && bitmap.getWidth() < bitmap.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mGvTarget.setImageBitmap(bitmap);

            subResources = resource.getListIspySubResources();
            List<GameViewPart> parts = new ArrayList<>();
            // Each part takes its rectangle from its sub-resource and stores its list position i
            // as its index, so positions in parts and subResources match.
            for (int i = 0, length = subResources.size(); i < length; i++) {
                IspySubResource subResource = subResources.get(i);
                parts.add(new GameViewPart(i, subResource.getXAxis(), subResource.getYAxis(), subResource.getWidth(), subResource.getHeight()));
            }
            mGvTarget.setGameViewParts(parts);
            mGvTarget.setIsTargetMode(true);
            mGvTarget.setCurrentIndex(currentIndex);

            // currentIndex is 0 here, so the first part is shown with progress 0/N. At least one
            // sub-resource is required, since get(0) fails on an empty list.
            showPart(subResources.get(currentIndex));

            // Shown after 300 ms. The user can cancel it only when there is no title audio;
            // otherwise it closes when the title clip completes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    titleDialog.setText(resource.getTitle());
                    titleDialog.setCancelable(TextUtils.isEmpty(resource.getAudioPath()));
                    titleDialog.show(getFragmentManager(), "title");
                }
            }, 300);
        } else {
            com.jalletia.devring.f.c.b.a(R.string.data_exception);
        }

        screenWidth = DeviceUtil.getScreenSize(this)[0];
        // Widths are zero before layout, so the slide animators are built once the arrow has been
        // laid out. Sliding out moves the panel right by the screen width minus the arrow width,
        // e.g. 1080 − 96 = 984 px, which leaves the arrow on screen. The listeners are read when
        // this runs, so initListeners must have set them by then.
        mIvArrow.post(new Runnable() {
            @Override
            public void run() {
                slideOutAnimator = ObjectAnimator.ofFloat(mFlTarget, "translationX", 0, screenWidth - mIvArrow.getWidth());
                slideOutAnimator.setDuration(500);
                slideOutAnimator.addListener(expandListener);
                slideInAnimator = ObjectAnimator.ofFloat(mFlTarget, "translationX", screenWidth - mIvArrow.getWidth(), 0);
                slideInAnimator.setDuration(500);
                slideInAnimator.addListener(collapseListener);
            }
        });

        // Likewise waits for the bar's height so that hiding moves the bar up by exactly that
        // height.
        mRlBar.post(new Runnable() {
            @Override
            public void run() {
                barHideAnimator = ObjectAnimator.ofFloat(mRlBar, "translationY", 0, -mRlBar.getHeight());
                barHideAnimator.setDuration(250);
                barShowAnimator = ObjectAnimator.ofFloat(mRlBar, "translationY", -mRlBar.getHeight(), 0);
                barShowAnimator.setDuration(250);
            }
        });
        initMusicPlayer();
    }

    private void initMusicPlayer() {
        // The playlist mirrors the game order: position 0 is the title clip and position i + 1 is
        // part i's clip, so 3 parts give 4 entries.
        playlist = new ArrayList<>();
        musicPlayer = new MusicPlayer(this);
        musicPlayer.initialize();
        musicPlayer.addListener(new MusicPlayerListener() {
            @Override
            public void onPlayerCompletion(MusicPlayer player) {
                // Index 0 is the title audio; later indexes belong to the found parts
                if (currentIndex != 0) {
                    // Example with 3 parts: finding part 0 sets currentIndex to 1, and when its
                    // clip ends part 1 is shown at 1/3. Finding part 2 sets currentIndex to 3,
                    // which is not below 3, so progress reads 3/3 and the result is submitted.
                    if (currentIndex < subResources.size()) {
                        mGvTarget.setCurrentIndex(currentIndex);
                        showPart(subResources.get(currentIndex));
                    } else {
                        updateProgress(currentIndex, subResources.size());
                        submitStudyData();
                    }
                } else {
                    // Timing starts only when the title clip ends, so the reported duration
                    // excludes it.
                    startTime = System.currentTimeMillis();
                    titleDialog.dismiss();
                    hideBar();
                }
            }

            @Override
            public void onPlayerError(MusicPlayer player) {
                com.jalletia.devring.f.c.b.a(R.string.data_exception);
                // A failed clip is treated as finished, so the game still advances instead of
                // stalling.
                onPlayerCompletion(player);
            }
        });

        // Without a resource no playlist is set and nothing plays.
        if (resource != null) {
            playlist.add(new MusicEntity(resource.getAudioPath()));
            for (IspySubResource subResource : subResources) {
                playlist.add(new MusicEntity(subResource.getAudioPath()));
            }
            musicPlayer.setPlaylist(playlist);
            musicPlayer.setCurrentIndex(0);
            musicPlayer.play();
        }
    }

    public void showPart(IspySubResource part) {
        // The panel image is decoded again from its file for each part.
        mIvTarget.setImageBitmap(BitmapFactory.decodeFile(new File(part.getImagePath()).getAbsolutePath()));
        // If the panel is slid out, it slides back to its starting position for the new part.
        if (!collapsed) {
            slideInAnimator.start();
        }
        updateProgress(currentIndex, subResources.size());
    }

    @Override
    protected void initListeners() {
        expandListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvArrow.setClickable(true);
                collapsed = false;
                mIvArrow.setImageResource(R.mipmap.ic_expand);
            }
        };

        collapseListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvArrow.setClickable(true);
                collapsed = true;
                mIvArrow.setImageResource(R.mipmap.ic_collapse);
            }
        };

        mGvTarget.setFindListener(new GameView.FindListener() {
            @Override
            public void onFound(int index) {
                // Indexes beyond the parts list are ignored. The player is stopped and moved to
                // index + 1 so the found part's own clip plays; the next part is shown only when
                // that clip completes.
                if (index < subResources.size()) {
                    showBar();
                    if (!collapsed) {
                        slideInAnimator.start();
                    }
                    currentIndex = index + 1;
                    musicPlayer.stop();
                    musicPlayer.setCurrentIndex(currentIndex);
                    musicPlayer.play();
                }
            }

            @Override
            public void onMiss() {
                // A miss also reveals the bar and restarts its hide timer before the shared error
                // sound plays.
                showBar();
                App.appComponent.getSoundPlayer().playError(FindTargetActivity.this);
            }
        });
    }

    public void updateProgress(int progress, int maxProgress) {
        mTvProgress.setText(progress + "/" + maxProgress);
        // The float cast avoids integer division: 1 of 3 gives about 0.333 rather than 0.
        mPvProgress.setPercent((float) progress / maxProgress);
    }

    @OnClick({R.id.iv_arrow, R.id.iv_back})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_arrow:
                // The arrow stays unclickable until the running slide's end listener re-enables
                // it, so a second tap can't start the opposite slide mid-animation.
                mIvArrow.setClickable(false);
                if (collapsed) {
                    slideOutAnimator.start();
                } else {
                    slideInAnimator.start();
                }
                break;
            default:
                break;
        }
    }

    public void submitStudyData() {
        // Loading stays up until a type 3 or type 14 event reaches the subscribers below.
        showLoading(true);
        StudyData data = new StudyData();
        data.setScore(score);
        data.setGameCount(1);
        // The score and a game count of 1 are wrapped in a CommonEvent of type 4.
        com.jalletia.devring.a_2.e().c(new CommonEvent(4, data));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Both subscribers receive every CommonEvent and filter on its type themselves.
     */
    @Subscribe
    public void onUpdateStepFail(CommonEvent event) {
        if (event.getType() == 14) hideLoading();
    }

    @Subscribe
    public void isShowScoreDialog(CommonEvent event) {
        if (event.getType() == 3) {
            hideLoading();
            // The data of a type 3 event must be a Boolean; it decides between showing the score
            // dialog first and going straight to the result.
            boolean isShow = (boolean) event.getData();
            if (isShow) {
                scoreDialog.setScore(score);
                scoreDialog.show(getFragmentManager(), "score");
                // Message 88 dismisses the score dialog after 3 s and queues message 12 one second
                // later, so the result appears about 4 s after the score.
                handler.sendEmptyMessageDelayed(88, 3000);
            } else {
                handler.sendEmptyMessage(12);
            }
        }
    }

    private void hideBar() {
        if (!barHidden) {
            barHidden = true;
            barHideAnimator.start();
        }
    }

    private void showBar() {
        if (barHidden) {
            barHidden = false;
            barShowAnimator.start();
        }
        // Each call restarts the three-second countdown, so the bar hides three seconds after the
        // last find or miss.
        handler.removeCallbacks(hideBarRunnable);
        handler.postDelayed(hideBarRunnable, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        if (handler != null) {
            // Drops the pending hide-bar runnable and any delayed dialog messages so none of them
            // runs against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (barShowAnimator != null) {
            barShowAnimator.cancel();
            barShowAnimator = null;
        }
        if (barHideAnimator != null) {
            barHideAnimator.cancel();
            barHideAnimator = null;
        }
    }

    /**
     * Holds the activity weakly so that delayed messages don't keep it alive; a message that
     * arrives after the activity is collected does nothing.
     */
    private static class ResultHandler extends Handler {

        private WeakReference<FindTargetActivity> activityRef;

        public ResultHandler(FindTargetActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FindTargetActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 88:
                        activity.scoreDialog.dismiss();
                        activity.handler.sendEmptyMessageDelayed(12, 1000);
                        break;
                    case 12:
                        // Milliseconds since the title clip ended, cast to int for the formatter.
                        long duration = System.currentTimeMillis() - activity.startTime;
                        // The result dialog can be closed only through its confirm button, which
                        // also finishes the activity.
                        activity.resultDialog.setCancelable(false);
                        activity.resultDialog.setAvatarRes(R.mipmap.ic_role_trophy);
                        // The tip is a fixed text prefix followed by the duration from
                        // formatDurationMinSec.
                        activity.resultDialog.setTip("本次游戏耗时" + TimeUtil.formatDurationMinSec((int) duration));
                        activity.resultDialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.resultDialog.dismiss();
                                activity.finish();
                            }
                        });
                        // The dimension resource is read in pixels and converted to sp for the tip
                        // size.
                        activity.resultDialog.setTipTextSize((int) DimenUtils.pxToSp(activity,
                            DimenUtils.getDimensionPixelSize(activity, R.dimen.result_dialog_text_size)));
                        activity.resultDialog.show(activity.getFragmentManager(), "result");
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
