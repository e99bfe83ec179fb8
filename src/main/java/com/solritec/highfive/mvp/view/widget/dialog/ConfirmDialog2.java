/*
 * Shows a non-cancelable confirmation with a title, HTML content, an optional confirm button and a
 * close icon. setDialogData stores the values, and onStart applies them after widening the window
 * to a fixed dimension. Missing listeners fall back to dismiss.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.text.Html;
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
 * 带标题的确认对话框
 */

public class ConfirmDialog2 extends BaseDialog2 {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    View.OnClickListener confirmListener;
    String title;
    String htmlContent;
    String confirmText;
    View.OnClickListener closeListener;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm2;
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

        // A null title or null content keeps the layout's existing text.
        if (title != null) {
            mTvTitle.setText(title);
        }
        if (htmlContent != null) {
            // Html.fromHtml parses the markup into styled text, so tags in htmlContent are shown
            // as formatting rather than printed.
            mTvContent.setText(Html.fromHtml(htmlContent));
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
        // A null confirmText hides the button whatever listener was set.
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

    public void setDialogData(String title, String htmlContent, String confirmText, View.OnClickListener confirmListener) {
        this.title = title;
        this.htmlContent = htmlContent;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
    }
}
