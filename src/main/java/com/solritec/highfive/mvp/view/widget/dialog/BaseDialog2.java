package com.solritec.highfive.mvp.view.widget.dialog;

import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.solritec.highfive.mvp.view.widget.dialog.blur.CustomDialogFragment;

/**
 * Base of the centred dialogs whose subclasses choose whether the screen behind is blurred. The
 * layout is inflated and bound once; show() is ignored while the dialog is already added.
 */
public abstract class BaseDialog2 extends CustomDialogFragment {
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (rootView == null) {
            // Inflated into a frame, so that the layout's root keeps its own width (the dialog gives
            // the view it shows the window's size).
            rootView = new FrameLayout(getActivity());
            inflater.inflate(getLayoutId(), (ViewGroup) rootView);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    protected boolean isDimBackground() {
        return true;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    protected abstract int getLayoutId();

    @Override
    protected abstract boolean shouldBlurBackground();
}
