package com.solritec.highfive.mvp.view.widget.jzvideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.e;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.umeng.analytics.MobclickAgent;

public class HighFiveVideo extends JZVideoPlayerStandard {
    /**
     * Static, so it is shared by every instance. m() sets it to true when n is 2, and every d()
     * call resets it to false.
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
    public void c(Context context) {
        super.c(context);
        startButtonBottom = (ImageView) findViewById(R.id.start_bottom);
        startButtonBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom button forwards to q, so both buttons share one click path.
                q.performClick();
            }
        });
        U.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on U only post CommonEvent(5) with U's id. This listener replaces any
                // listener set on U earlier.
                com.jalletia.devring.a_2.e().c(new CommonEvent(5, U.getId()));
            }
        });
        // Loaded once here and reapplied after each super call in the overrides below, so these
        // are the values left on an, ao, as and aw.
        progressDrawable = context.getResources().getDrawable(R.drawable.video_dialog_progress);
        progressColor = context.getResources().getColor(R.color.yellow);
        d = 0;
        c = 0;
        e_3 = false;

    }

    @Override
    public void a(float scrollAmount, String s, long t, String s1, long tt) {
        super.a(scrollAmount, s, t, s1, tt);
        an.setProgressDrawable(progressDrawable);
        ao.setTextColor(progressColor);
    }

    @Override
    public void a(float percent, int progress) {
        super.a(percent, progress);
        as.setProgressDrawable(progressDrawable);
    }

    @Override
    public void b(int percent) {
        super.b(percent);
        aw.setProgressDrawable(progressDrawable);
    }

    @Override
    public void R() {
        // q is hidden in every branch, and only the icons and ag's visibility differ. ag is
        // visible only when m is 6, and when m is 7 the icons are left unchanged.
        if (m == 3) {
            q.setVisibility(GONE);
            q.setImageResource(R.mipmap.ic_video_pause);
            startButtonBottom.setImageResource(R.mipmap.ic_video_pause);
            ag.setVisibility(INVISIBLE);
        } else if (m == 7) {
            q.setVisibility(GONE);
            ag.setVisibility(INVISIBLE);
        } else if (m == 6) {
            q.setVisibility(GONE);
            q.setImageResource(R.drawable.jz_click_replay_selector);
            startButtonBottom.setImageResource(R.mipmap.ic_video_play);
            ag.setVisibility(VISIBLE);
        } else {
            q.setVisibility(GONE);
            q.setImageResource(R.mipmap.ic_video_play);
            startButtonBottom.setImageResource(R.mipmap.ic_video_play);
            ag.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        ad.setVisibility(GONE);
    }

    @Override
    public void d() {
        // When m is 6 and n is 2, playback restarts here instead of going through the parent.
        // Every other case goes to the parent. studyMode is cleared on every path.
        if (m == 6) {
            if (n == 2) {
                // replay after completion while in fullscreen
                o();
                p();
                ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(j, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                e.b(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                cn.jzvd.b.a(A);
                cn.jzvd.b.a(e.a(A, B));
                cn.jzvd.b.a().e = C;
                g();
            } else {
                super.d();
            }
        } else {
            super.d();
        }
        studyMode = false;
    }

    @Override
    public void m() {
        // When n is 2 the parent handling is skipped. j() runs, studyMode is set, and a StudyData
        // with score 1 and activity count 1 is posted as CommonEvent(4).
        if (n == 2) {
            j();
            studyMode = true;
            StudyData data = new StudyData();
            data.setScore(1);
            data.setActivityCount(1);
            com.jalletia.devring.a_2.e().c(new CommonEvent(4, data));
        } else {
            super.m();
        }
    }

    @Override
    public void b(int what, int extra) {
        // Reports what, extra and the current data source through MobclickAgent before the parent
        // handles the error.
        StringBuilder errorBulider = new StringBuilder();
        errorBulider.append("VideoError:   ");
        errorBulider.append("DataSource:").append(cn.jzvd.b.b().toString()).append("   ");
        errorBulider.append("what:").append(what).append("   ");
        errorBulider.append("extra:").append(extra);
        MobclickAgent.reportError(com.jalletia.devring.a_2.n(), errorBulider.toString());
        super.b(what, extra);
    }

}
