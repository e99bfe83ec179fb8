package com.solritec.highfive.mvp.view.widget.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The spinner BaseActivity shows while a request runs. One instance is reused: show() does nothing
 * while it is already added, dismiss() nothing while it is neither added nor waiting to be added.
 */
public class LoadingDialog extends DialogFragment {

    public LoadingDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return new ProgressBar(getActivity());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    @Override
    public void dismiss() {
        if (isAdded() || getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }
}
