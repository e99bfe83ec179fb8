/*
 * Builds dialogs whose view is inflated once and reused each time the dialog's view is recreated.
 * Each time the dialog starts, its window is made transparent and half dimmed.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.solritec.highfive.util.DeviceUtil;

/**
 * Base of the dialogs shown without blurring the screen behind (photo choice, progress, score).
 * The layout is inflated and bound once; show() is ignored while the dialog is already added.
 */
public abstract class BaseNoBlurDialog extends DialogFragment {
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog gets its content, which is set after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (rootView == null) {
            // The kept rootView is returned again later, which is why onDestroyView detaches it
            // from its old parent.
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (isImmersive()) {
                DeviceUtil.hideSystemUi(dialog.getWindow().getDecorView());
            }
            dialog.getWindow().getAttributes().dimAmount = 0.5f;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added to the next dialog's window.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // isAdded catches this instance being shown already, and the tag lookup also skips showing
        // when a fragment already holds that tag.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            // Allowing state loss stops a dismiss after the activity saved its state from
            // throwing; a dialog that was never shown has no manager and is skipped.
            super.dismissAllowingStateLoss();
        }
    }

    protected abstract int getLayoutId();

    /**
     * True hides the system bars while the dialog shows.
     */
    protected abstract boolean isImmersive();
}
