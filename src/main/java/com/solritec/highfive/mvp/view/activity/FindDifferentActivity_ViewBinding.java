/*
 * Connects FindDifferentActivity's game view, progress widgets and top bar to their layout views,
 * and sends back-button clicks to the activity's onClick. It has no base binding to call. unbind()
 * nulls those fields, detaches the listener, and throws if it is called a second time.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.GameView;
import com.solritec.highfive.mvp.view.widget.ProgressView;

public class FindDifferentActivity_ViewBinding implements Unbinder {
    private FindDifferentActivity target;

    private View viewBack;

    public FindDifferentActivity_ViewBinding(FindDifferentActivity target, View source) {
        this.target = target;

        target.mGvDifferent = Utils.findRequiredViewAsType(source, R.id.gv_different, "field 'mGvDifferent'", GameView.class);
        target.mPvProgress = Utils.findRequiredViewAsType(source, R.id.pv_progress, "field 'mPvProgress'", ProgressView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
        View view;
        // The back button is bound only for its click, so no field receives it. The debouncing
        // listener drops repeated clicks that arrive before the first is handled.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FindDifferentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGvDifferent = null;
        target.mPvProgress = null;
        target.mTvProgress = null;
        target.mRlBar = null;

        // viewBack is kept only so the listener can be removed here. Nulling it drops the
        // binding's last reference to the view.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
