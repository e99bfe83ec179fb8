/*
 * Builds a general message dialog through chained setters that only store values. onStart sizes
 * the window from a dimension resource and then shows or hides each part based on what was set.
 * The title and message hide when null. Each button appears only when both its text and its
 * listener are set. updateButtonBackgrounds then picks the bottom-corner shapes from the final
 * visibilities, so it must run after those branches.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.util.DimenUtils;

/**
 * 通用对话框
 */

public class CommonDialog extends BaseDialog2 {

    @BindView(R.id.btn_positive)
    Button mBtnPositive;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    String title;
    String message;
    /**
     * Boxed so that null can mean the layout's own value is kept; negativeColor and messageColor
     * work the same way.
     */
    Integer messageGravity;
    String positiveText;
    View.OnClickListener positiveListener;
    String negativeText;
    View.OnClickListener negativeListener;
    Integer negativeColor;
    Integer messageColor;

    @Override
    protected boolean shouldBlurBackground() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the window step is
        // skipped then.
        if (getDialog() != null) {
            // Despite its name, this value is the dialog width taken from a dimension resource.
            int screenWidth = DimenUtils.getDimensionPixelSize(getActivity(), R.dimen.common_dialog_width);
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = screenWidth;
            dialogWindow.setAttributes(lp);
        }

        if (title != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        if (message != null) {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(message);
            // Gravity and colour apply only when a message is shown; without a message they are
            // ignored.
            if (messageGravity != null) {
                mTvMessage.setGravity(messageGravity);
            }
            if (messageColor != null) {
                mTvMessage.setTextColor(messageColor);
            }
        } else {
            mTvMessage.setVisibility(View.GONE);
        }
        // Text without a listener, or a listener without text, hides the button entirely.
        if (positiveText != null && positiveListener != null) {
            mBtnPositive.setText(positiveText);
            mBtnPositive.setOnClickListener(positiveListener);
            mBtnPositive.setVisibility(View.VISIBLE);
        } else {
            mBtnPositive.setVisibility(View.GONE);
        }
        if (negativeText != null && negativeListener != null) {
            mBtnNegative.setText(negativeText);
            mBtnNegative.setOnClickListener(negativeListener);
            mBtnNegative.setVisibility(View.VISIBLE);
            if (negativeColor != null) {
                mBtnNegative.setTextColor(negativeColor);
            }
        } else {
            mBtnNegative.setVisibility(View.GONE);
        }
        updateButtonBackgrounds();
    }

    /**
     * Picks shapes so the visible buttons form the rounded bottom edge. A lone button gets both
     * bottom corners; a pair splits them, left for negative and right for positive. If both
     * buttons are hidden, no background changes.
     */
    private void updateButtonBackgrounds() {
        // 底部按钮背景
        if (mBtnPositive.getVisibility() == View.GONE && mBtnNegative.getVisibility() == View.VISIBLE) {
            // 只有取消
            mBtnNegative.setBackgroundResource(R.drawable.shape_round_leftrightbottom_gray);
        } else if (mBtnPositive.getVisibility() == View.VISIBLE && mBtnNegative.getVisibility() == View.GONE) {
            // 只有确定
            mBtnPositive.setBackgroundResource(R.drawable.shape_round_leftrightbottom_yellow);
        } else if (mBtnPositive.getVisibility() == View.VISIBLE && mBtnNegative.getVisibility() == View.VISIBLE) {
            // 都有
            mBtnPositive.setBackgroundResource(R.drawable.shape_round_rightbottom_yellow);
            mBtnNegative.setBackgroundResource(R.drawable.shape_round_leftbottom_gray);
        }
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The ints are autoboxed, so this call always sets gravity and colour; a later setMessage
     * changes only the text and keeps them.
     */
    public CommonDialog setMessageStyle(String message, int messageGravity, int messageColor) {
        this.message = message;
        this.messageGravity = messageGravity;
        this.messageColor = messageColor;
        return this;
    }

    public CommonDialog setPositiveButton(String positiveText, View.OnClickListener positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        return this;
    }

    /**
     * Any negativeColor set earlier through setNegativeButtonStyle stays in place.
     */
    public CommonDialog setNegativeButton(String negativeText, View.OnClickListener negativeListener) {
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        return this;
    }

    /**
     * A null negativeColor leaves the layout's text colour.
     */
    public CommonDialog setNegativeButtonStyle(String negativeText, View.OnClickListener negativeListener, Integer negativeColor) {
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.negativeColor = negativeColor;
        return this;
    }
}
