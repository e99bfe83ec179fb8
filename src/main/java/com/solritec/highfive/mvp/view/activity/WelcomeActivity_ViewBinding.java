/*
 * Binds WelcomeActivity's container layout and video view from the inflated layout and clears them
 * in unbind. The constructor fills both fields, and unbind nulls them. unbind may run only once,
 * because a second call finds target null and throws.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.CustomerVideoView;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is absent or has a different view class. This
        // is how a layout change that breaks these fields is detected at bind time.
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
        target.mVvStart = Utils.findRequiredViewAsType(source, R.id.vv_start, "field 'mVvStart'", CustomerVideoView.class);
    }

    /**
     * The target is taken into a local variable and the field is nulled before the views are
     * cleared, so the already-cleared check holds on any later call.
     */
    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlContainer = null;
        target.mVvStart = null;
    }
}
