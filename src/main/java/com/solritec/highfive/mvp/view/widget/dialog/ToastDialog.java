package com.solritec.highfive.mvp.view.widget.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;

/**
 * A short text shown over a game (the question of the find games) until the screen dismisses it.
 */
public class ToastDialog extends BaseNoBlurDialog {
    @BindView(R.id.tv_content)
    TextView mTvContent;

    String text;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_toast;
    }

    @Override
    protected boolean isImmersive() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        mTvContent.setText(text);
    }

    /**
     * Applied when the dialog shows.
     */
    public void setText(String text) {
        this.text = text;
    }
}
