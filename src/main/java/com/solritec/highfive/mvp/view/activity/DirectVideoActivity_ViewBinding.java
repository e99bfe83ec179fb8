/*
 * Binds the video view and the start button of DirectVideoActivity. A tap on the button calls the
 * activity's no-argument onClick, and unbind clears the field and the listener, throwing
 * IllegalStateException if it is called twice.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.jzvideo.HighFiveBlankVideo;

public class DirectVideoActivity_ViewBinding implements Unbinder {
    private DirectVideoActivity target;

    private View viewBtnStart;

    public DirectVideoActivity_ViewBinding(DirectVideoActivity target, View source) {
        this.target = target;

        View view;
        target.mJzpDirect = Utils.findRequiredViewAsType(source, R.id.jzp_direct, "field 'mJzpDirect'", HighFiveBlankVideo.class);
        // The button only needs a listener, so its view is kept here in viewBtnStart rather than
        // in a field of the activity.
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
        viewBtnStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        DirectVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJzpDirect = null;

        // Removing the listener releases the anonymous class's reference to target.
        viewBtnStart.setOnClickListener(null);
        viewBtnStart = null;
    }
}
