/*
 * Connects MessageListActivity's list, swipe-refresh and empty-text fields to their views in the
 * given layout on construction, and sets them back to null on unbind.
 */
package com.solritec.highfive.mvp.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class MessageListActivity_ViewBinding extends HfBaseActivity_ViewBinding {

    private MessageListActivity activity;

    public MessageListActivity_ViewBinding(MessageListActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        // Each lookup is required and typed, and the string names the field to report if the view
        // is missing or has the wrong type.
        activity.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
        activity.mSrlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'mSrlMessage'", SwipeRefreshLayout.class);
        activity.mTvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'mTvNoMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageListActivity target = activity;
        // A second unbind fails here, because the activity reference is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mRvMessage = null;
        target.mSrlMessage = null;
        target.mTvNoMessage = null;

        // The base binding is unbound last, after this class's fields are released.
        super.unbind();
    }
}
