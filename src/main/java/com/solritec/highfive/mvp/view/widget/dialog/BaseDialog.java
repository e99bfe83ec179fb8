/*
 * Abstract base for dialog fragments: a subclass supplies a layout id and whether it is immersive,
 * and this class inflates that layout once, binds its ButterKnife fields, and styles the window
 * each time the dialog starts. The inflated view is kept in rootView when the view is re-created.
 * onDestroyView detaches it from its old parent so the next onCreateView can return it again. show
 * and dismiss wrap the DialogFragment calls so that repeated shows with one tag, and
 * IllegalStateException after state loss, do not reach the caller.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.solritec.highfive.mvp.view.widget.dialog.blur.CustomDialogFragment;
import com.solritec.highfive.util.DeviceUtil;
import com.jalletia.devring.g.i;

/**
 * @Description: 基类弹窗
 */

public abstract class BaseDialog extends CustomDialogFragment {
    /**
     * Inflated layout, created on the first onCreateView and reused by later calls on the same
     * instance.
     */
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //要在setContentView之前调，否则崩溃
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflation and binding happen only once; a later call returns the kept view without
        // binding again.
        if (rootView == null) {
            // A missing layout resource is caught here and leaves rootView null instead of
            // throwing.
            try {
                rootView = inflater.inflate(getLayoutId(), container, false);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            i.a(rootView, "根布局的id非法导致根布局为空,请检查后重试!");
            // ButterKnife fills the subclass's @BindView fields from this view, so subclasses can
            // use them from onStart on.
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Layout resource inflated as the dialog's content.
     */
    protected abstract int getLayoutId();

    /**
     * When true, onStart passes the window's decor view to DeviceUtil.hideSystemUi.
     */
    protected abstract boolean isImmersive();


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null when the fragment has no dialog, so the window is styled only when
        // one exists.
        if (dialog != null) {
            if (isImmersive()) {
                DeviceUtil.hideSystemUi(dialog.getWindow().getDecorView());
            }
            Window window = dialog.getWindow();
            // Dim amount 0.5 darkens the content behind the dialog by half; setAttributes is
            // needed for the changed parameters to take effect.
            window.getAttributes().dimAmount = 0.5f;
            window.setAttributes(window.getAttributes());

            // A transparent window background means only the inflated layout's own background is
            // drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added to another, so removing the kept view
        // here lets the next onCreateView return it.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }

    }

    /**
     * Values handed to CustomDialogFragment: background dimming on and vertical centering.
     */
    @Override
    protected boolean isDimBackground() {
        return true;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //isAdded 判断dialog是否已经added
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            // Shows only when the fragment is not yet added and no fragment holds the same tag, so
            // repeated calls with one tag give one dialog. An IllegalStateException from show,
            // such as after the host saved its state, is swallowed and nothing is shown.
            try {
                super.show(manager, tag);
            } catch (IllegalStateException e) {
                //显示失败时忽略
            }
        }
    }

    @Override
    public void dismiss() {
        // Dismissing needs an attached fragment manager. When the normal dismiss throws
        // IllegalStateException, the fragment is removed with commitAllowingStateLoss, which does
        // not throw after state has been saved.
        if (getFragmentManager() != null) {
            try {
                super.dismiss();
            } catch (IllegalStateException e) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

}
