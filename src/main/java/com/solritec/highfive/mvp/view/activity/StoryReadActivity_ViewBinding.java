/*
 * Binds the activity's pager and bottom image from the inflated view and routes clicks on the
 * right icon to onClick, on top of the base class bindings. unbind nulls target on its first call,
 * so a second call throws IllegalStateException.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.FlipViewPager;

public class StoryReadActivity_ViewBinding extends HfBaseActivity_ViewBinding {
    private StoryReadActivity target;
    private View rightView;

    public StoryReadActivity_ViewBinding(StoryReadActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mFvpListen = Utils.findRequiredViewAsType(source, R.id.fvp_listen,
                "field 'mFvpListen'", FlipViewPager.class);
        target.mIvBookBottom = Utils.findRequiredViewAsType(source, R.id.iv_book_bottom,
                "field 'mIvBookBottom'", ImageView.class);
        rightView = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        // Butter Knife's debouncing listener ignores a second click that comes before its flag
        // resets on the next main-loop pass, so a quick double tap flips auto mode only once.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        StoryReadActivity temp = this.target;
        if (temp == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        temp.mFvpListen = null;
        temp.mIvBookBottom = null;
        // The click listener is removed before the view reference is dropped, so the view no
        // longer holds this binding's callback.
        rightView.setOnClickListener(null);
        rightView = null;
        super.unbind();
    }
}
