package com.solritec.highfive.mvp.view.widget.jzvideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.JZUtils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.umeng.analytics.MobclickAgent;

public class HighFiveVideo extends JZVideoPlayerStandard {
    /**
     * Static, so it is shared by every instance. onAutoCompletion() sets it to true when
     * currentScreen is 2, and every startVideo() call resets it to false.
     */
    public static boolean studyMode;//是否学习模式

    ImageView startButtonBottom;
    Drawable progressDrawable;
    int progressColor;

    public HighFiveVideo(Context context) {
        super(context);
    }

    public HighFiveVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        startButtonBottom = findViewById(R.id.start_bottom);
        startButtonBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom button forwards to startButton, so both buttons share one click path.
                startButton.performClick();
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on backButton only post CommonEvent(5) with its id. This listener replaces
                // any listener set on backButton earlier.
                com.jalletia.devring.a_2.e().c(new CommonEvent(5, backButton.getId()));
            }
        });
        // Loaded once here and reapplied after each super call in the overrides below, so these
        // are the values left on the progress, seek-time, volume and brightness dialog views.
        progressDrawable = context.getResources().getDrawable(R.drawable.video_dialog_progress);
        progressColor = context.getResources().getColor(R.color.yellow);
        NORMAL_ORIENTATION = 0;
        FULLSCREEN_ORIENTATION = 0;
        SAVE_PROGRESS = false;

    }

    @Override
    public void showProgressDialog(float scrollAmount, String s, long t, String s1, long tt) {
        super.showProgressDialog(scrollAmount, s, t, s1, tt);
        mDialogProgressBar.setProgressDrawable(progressDrawable);
        mDialogSeekTime.setTextColor(progressColor);
    }

    @Override
    public void showVolumeDialog(float percent, int progress) {
        super.showVolumeDialog(percent, progress);
        mDialogVolumeProgressBar.setProgressDrawable(progressDrawable);
    }

    @Override
    public void showBrightnessDialog(int percent) {
        super.showBrightnessDialog(percent);
        mDialogBrightnessProgressBar.setProgressDrawable(progressDrawable);
    }

    @Override
    public void updateStartImage() {
        // startButton is hidden in every branch, and only the icons and replayTextView's visibility
        // differ. replayTextView is visible only when currentState is 6, and when currentState is 7
        // the icons are left unchanged.
        if (currentState == 3) {
            startButton.setVisibility(GONE);
            startButton.setImageResource(R.mipmap.ic_video_pause);
            startButtonBottom.setImageResource(R.mipmap.ic_video_pause);
            replayTextView.setVisibility(INVISIBLE);
        } else if (currentState == 7) {
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(INVISIBLE);
        } else if (currentState == 6) {
            startButton.setVisibility(GONE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            startButtonBottom.setImageResource(R.mipmap.ic_video_play);
            replayTextView.setVisibility(VISIBLE);
        } else {
            startButton.setVisibility(GONE);
            startButton.setImageResource(R.mipmap.ic_video_play);
            startButtonBottom.setImageResource(R.mipmap.ic_video_play);
            replayTextView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        batteryTimeLayout.setVisibility(GONE);
    }

    @Override
    public void startVideo() {
        // When currentState is 6 and currentScreen is 2, playback restarts here instead of going
        // through the parent.
        // Every other case goes to the parent. studyMode is cleared on every path.
        if (currentState == 6) {
            if (currentScreen == 2) {
                // replay after completion while in fullscreen
                initTextureView();
                addTextureView();
                ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                cn.jzvd.JZMediaManager.setDataSource(dataSourceObjects);
                cn.jzvd.JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
                cn.jzvd.JZMediaManager.instance().positionInList = positionInList;
                onStatePreparing();
            } else {
                super.startVideo();
            }
        } else {
            super.startVideo();
        }
        studyMode = false;
    }

    @Override
    public void onAutoCompletion() {
        // When currentScreen is 2 the parent handling is skipped. onStatePause() runs, studyMode is
        // set, and a StudyData with score 1 and activity count 1 is posted as CommonEvent(4).
        if (currentScreen == 2) {
            onStatePause();
            studyMode = true;
            StudyData data = new StudyData();
            data.setScore(1);
            data.setActivityCount(1);
            com.jalletia.devring.a_2.e().c(new CommonEvent(4, data));
        } else {
            super.onAutoCompletion();
        }
    }

    @Override
    public void onError(int what, int extra) {
        // Reports what, extra and the current data source through MobclickAgent before the parent
        // handles the error.
        StringBuilder errorBulider = new StringBuilder();
        errorBulider.append("VideoError:   ");
        errorBulider.append("DataSource:").append(cn.jzvd.JZMediaManager.getCurrentDataSource().toString()).append("   ");
        errorBulider.append("what:").append(what).append("   ");
        errorBulider.append("extra:").append(extra);
        MobclickAgent.reportError(com.jalletia.devring.a_2.n(), errorBulider.toString());
        super.onError(what, extra);
    }

}
