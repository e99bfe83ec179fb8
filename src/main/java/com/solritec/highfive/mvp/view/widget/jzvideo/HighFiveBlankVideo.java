package com.solritec.highfive.mvp.view.widget.jzvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;

/**
 * 空白页视频
 */
public class HighFiveBlankVideo extends JZVideoPlayerStandard {
    public HighFiveBlankVideo(Context context) {
        super(context);
    }

    public HighFiveBlankVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video;
    }

    /**
     * Clears d, c and e_3 after the parent setup. The touch listener returns true for every event,
     * so v consumes all touches and its own click handling never runs.
     */
    @Override
    public void c(Context context) {
        super.c(context);
        d = 0;
        c = 0;
        e_3 = false;
        setVideoImageDisplayType(1);
        // swallow all touches on this view
        v.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public void h() {
        super.h();
    }

    @Override
    public void f() {
        super.f();
        q.setVisibility(GONE);
    }

    @Override
    public void i() {
        super.i();
        V.setVisibility(GONE);
    }

    @Override
    public void k() {
        super.k();
        ak.setVisibility(GONE);
    }

    @Override
    public void m() {
        // CommonEvent(13) is posted before the parent handling, so subscribers receive it ahead of
        // whatever the parent does.
        com.jalletia.devring.a_2.e().c(new CommonEvent(13));
        super.m();
    }
}
