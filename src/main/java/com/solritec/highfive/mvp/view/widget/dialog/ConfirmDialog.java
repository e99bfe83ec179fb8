/*
 * Shows a non-cancelable confirmation with content text, an optional confirm button and a close
 * icon. Callers choose plain or spanned content through one of three setters, and each setter
 * clears the other kind of content. onStart widens the window to a fixed dimension and then
 * applies the stored values. Any missing listener falls back to dismiss.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.util.DimenUtils;

/**
 * 确认对话框
 */

public class ConfirmDialog extends BaseDialog2 {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    View.OnClickListener confirmListener;
    String content;
    String confirmText;
    View.OnClickListener closeListener;
    SpannableString spannableContent;
    /**
     * 0 means the layout's text size is kept. Only setSpannableContent sets this field, and the
     * value stays if setContent is called later.
     */
    float textSize;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void onStart() {
        super.onStart();

        setCancelable(false);

        if (getDialog() != null) {
            int screenWidth = DimenUtils.getDimensionPixelSize(getActivity(),R.dimen.dialog_confirm_width);
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = screenWidth;
            dialogWindow.setAttributes(lp);
        }

        if (textSize != 0) {
            mTvContent.setTextSize(textSize);
        }
        if (content != null) {
            mTvContent.setText(content);
        }
        // Each setter nulls the other content field, so normally only one branch runs; if both
        // held values, the spanned text would win because it is set last.
        if (spannableContent != null) {
            mTvContent.setText(spannableContent);
        }
        if (confirmListener != null) {
            mBtnConfirm.setOnClickListener(confirmListener);
        } else {
            mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Without confirmText the button is hidden even if a confirmListener was given, though
        // that listener is still attached above.
        if (confirmText != null) {
            mBtnConfirm.setText(confirmText);
        } else {
            mBtnConfirm.setVisibility(View.GONE);
        }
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

    /**
     * closeListener is left as it was, so a listener from an earlier setContentAndClose stays
     * active.
     */
    public void setContent(String content, String confirmText, View.OnClickListener confirmListener) {
        this.content = content;
        spannableContent = null;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
    }

    public void setContentAndClose(String content, String confirmText, View.OnClickListener confirmListener, View.OnClickListener closeListener) {
        this.content = content;
        spannableContent = null;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.closeListener = closeListener;
    }

    /**
     * closeListener is not touched here either, and textSize stays in effect for later plain
     * content.
     */
    public void setSpannableContent(SpannableString spannableContent, float textSize, String confirmText, View.OnClickListener confirmListener) {
        this.spannableContent = spannableContent;
        content = null;
        this.textSize = textSize;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
    }
}
