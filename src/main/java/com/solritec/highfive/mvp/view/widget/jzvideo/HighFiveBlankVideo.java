/*
 * Customizes JZVideoPlayerStandard for a video shown with touches on the video area blocked. Its
 * start button, bottom progress bar and retry layout are hidden in the normal, playing and error
 * states. Each state override first lets the parent apply its own handling and then hides the
 * view.
 */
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
     * Clears the orientations and SAVE_PROGRESS after the parent setup. The touch listener returns
     * true for every event, so textureViewContainer consumes all touches and its own click handling
     * never runs.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        NORMAL_ORIENTATION = 0;
        FULLSCREEN_ORIENTATION = 0;
        SAVE_PROGRESS = false;
        setVideoImageDisplayType(1);
        // swallow all touches on this view
        textureViewContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // Hidden after super so that this overrides whatever visibility the parent set for this
        // state.
        startButton.setVisibility(GONE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        bottomProgressBar.setVisibility(GONE);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        mRetryLayout.setVisibility(GONE);
    }

    @Override
    public void onAutoCompletion() {
        // CommonEvent(13) is handed to a_2.e().c before super.onAutoCompletion() changes the
        // player's state.
        com.jalletia.devring.a_2.e().c(new CommonEvent(13));
        super.onAutoCompletion();
    }
}
