/*
 * Non-cancelable progress dialog: the text, optional tips, bar maximum and close behaviour are
 * stored by setters before showing and applied to the bound views in onStart. After the dialog has
 * started, setContentText, setProgress and setMax update the live views directly. Before the views
 * exist, those three calls do nothing.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;

/**
 * @Description: 进度条
 */

public class ProgressDialog extends BaseNoBlurDialog {


    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.progressbar)
    ProgressBar mPb;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    /**
     * Applied only in onStart; a setContent call after that shows nothing until onStart runs
     * again.
     */
    String content;
    String tips;
    /**
     * Zero means the bar maximum falls back to 100.
     */
    int maxProgress;
    /**
     * Read in onStart; when false, the close icon is hidden.
     */
    boolean showClose = true;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    protected boolean isImmersive() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        if (content != null) {
            mTvContent.setText(content);
        }
        // Null or empty tips hide the tips view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(tips)) {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(tips);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
        // onStart sets the maximum each time it runs, so a value given to setMax is replaced by
        // maxProgress or 100 if the dialog starts again.
        if (maxProgress != 0) {
            mPb.setMax(maxProgress);
        } else {
            mPb.setMax(100);
        }
        // With the close icon shown, a custom closeListener replaces the default click action,
        // which only dismisses the dialog.
        if (showClose) {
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
        } else {
            mIvClose.setVisibility(View.GONE);
        }
    }


    /**
     * Changes the displayed text only. The stored content is left unchanged, so a later onStart
     * shows it again unless it is null.
     */
    public void setContentText(String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);

        }
    }

    /**
     * Does nothing until the views are bound; progress is measured against the current maximum,
     * 100 by default.
     */
    public void setProgress(int progress) {
        if (mPb != null) {
            mPb.setProgress(progress);
        }

    }

    public void setMax(int max) {
        if (mPb != null) {
            mPb.setMax(max);
        }
    }

    public void setCloseEnabled(boolean closeEnabled) {
        this.showClose = closeEnabled;
    }

    /**
     * Optional click action for the close icon, read in onStart.
     */
    View.OnClickListener closeListener;

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }
}
