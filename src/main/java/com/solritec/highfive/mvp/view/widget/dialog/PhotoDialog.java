/*
 * Offers camera, album and cancel buttons and hands every click to the hosting activity. That
 * activity must implement View.OnClickListener, or the casts in onStart throw ClassCastException.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.solritec.highfive.R;

/**
 * @Description: 选择图片（相册or照相）的弹窗
 */

public class PhotoDialog extends BaseNoBlurDialog {
    @BindView(R.id.btn_camera)
    Button mBtnCamera;
    @BindView(R.id.btn_album)
    Button mBtnAlbum;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_photo;
    }

    @Override
    protected boolean isImmersive() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // One listener, the activity, receives clicks from all three buttons through a single
        // onClick. The listeners are set again each time onStart runs.
        mBtnCamera.setOnClickListener((View.OnClickListener) getActivity());
        mBtnAlbum.setOnClickListener((View.OnClickListener) getActivity());
        mBtnCancel.setOnClickListener((View.OnClickListener) getActivity());

    }
}
