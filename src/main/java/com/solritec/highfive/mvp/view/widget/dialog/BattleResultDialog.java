/*
 * Shows a battle result with an avatar image, a tip and a confirm button. Callers set the avatar,
 * tip, text size and listener before the dialog starts, and onStart copies them into the views.
 * With no listener, confirm dismisses the dialog.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;

/**
 * 对决结果
 */

public class BattleResultDialog extends BaseDialog {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    View.OnClickListener confirmListener;
    String title;
    int avatarRes;
    /**
     * The size is in the TextView default unit, sp; 0 means the layout's size is kept.
     */
    int tipTextSize;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_battle_result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is applied without a check, so if setAvatarRes was never called the id passed is 0.
        mIvAvatar.setImageResource(avatarRes);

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
        // A null tip leaves the text view empty.
        mTvTip.setText(title);
        if (tipTextSize != 0) {
            mTvTip.setTextSize(tipTextSize);
        }
    }

    @Override
    protected boolean isImmersive() {
        return true;
    }


    public void setAvatarRes(int avatarRes) {
        this.avatarRes = avatarRes;
    }

    public void setTip(String tip) {
        this.title = tip;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setTipTextSize(int tipTextSize) {
        this.tipTextSize = tipTextSize;
    }
}
