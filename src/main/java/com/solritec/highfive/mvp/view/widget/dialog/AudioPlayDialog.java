/*
 * Shows a non-cancelable audio player dialog. The caller stores the text and click listeners
 * through setDialogContent before the dialog starts, and onStart pushes them into the bound views.
 * During playback the caller drives setPlaying, setTotalTime, updateProgress and
 * setBufferProgress. These write straight to the views, so they need the views bound first. The
 * close icon dismisses the dialog unless a close listener was supplied.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;

/**
 * 播放音频的dialog
 */

public class AudioPlayDialog extends BaseDialog2 {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_play_pause)
    ImageView mIvPlayPause;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.pb_audio)
    ProgressBar mPbAudio;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    /**
     * These three fields are held until onStart; a null content keeps whatever text the layout
     * already shows.
     */
    SpannableString content;
    View.OnClickListener closeListener;
    View.OnClickListener playPauseListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audio_play;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The back button cannot close the dialog, so the close icon or its listener is the way
        // out.
        setCancelable(false);

        if (content != null) {
            mTvContent.setText(content);
        }
        if (playPauseListener != null) {
            mIvPlayPause.setOnClickListener(playPauseListener);
        }
        // A supplied close listener replaces the default dismiss, so that listener must dismiss
        // the dialog itself if it should close.
        if (closeListener != null) {
            mIvClose.setOnClickListener(closeListener);
        } else {
            mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    protected boolean shouldBlurBackground() {
        return true;
    }

    public void setDialogContent(SpannableString content, View.OnClickListener closeListener, View.OnClickListener playPauseListener) {
        this.content = content;
        this.closeListener = closeListener;
        this.playPauseListener = playPauseListener;
    }

    /**
     * True shows the pause icon and false shows the play icon, so the icon shows the action a tap
     * would take.
     */
    public void setPlaying(boolean isPlaying) {
        if (isPlaying) {
            mIvPlayPause.setImageResource(R.mipmap.ic_audio_pause);
        } else {
            mIvPlayPause.setImageResource(R.mipmap.ic_audio_play);
        }
    }

    public void setTotalTime(String totalTime) {
        mTvTotal.setText(totalTime);
    }

    /**
     * statTimeInt is measured against the bar's own max; statTime is only the label, and the two
     * are never checked against each other.
     */
    public void updateProgress(int statTimeInt, String statTime) {
        mPbAudio.setProgress(statTimeInt);
        mTvCurrent.setText(statTime);
    }

    /**
     * The secondary progress uses the same max as updateProgress, so percent reads as a true
     * percentage only when the bar's max is 100.
     */
    public void setBufferProgress(int percent) {
        mPbAudio.setSecondaryProgress(percent);
    }
}
