/*
 * Binds RhythmActivity's pager and bottom image and routes clicks on the right icon to the
 * argument-less onClick, on top of the bindings made by HfBaseActivity_ViewBinding. unbind clears
 * its own fields and listener before delegating to the superclass, and throws if called twice.
 */
package com.solritec.highfive.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.FlipViewPager;

public class RhythmActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  private RhythmActivity target;

  private View rightView;

  @UiThread
  public RhythmActivity_ViewBinding(final RhythmActivity target, View source) {
    // The superclass constructor runs first, so its bindings exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mFvpRhythm = Utils.findRequiredViewAsType(source, R.id.fvp_listen, "field 'mFvpRhythm'", FlipViewPager.class);
    target.mIvBookBottom = Utils.findRequiredViewAsType(source, R.id.iv_book_bottom, "field 'mIvBookBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RhythmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFvpRhythm = null;
    target.mIvBookBottom = null;

    rightView.setOnClickListener(null);
    rightView = null;

    // The superclass unbind runs last, after this class has cleared its own references.
    super.unbind();
  }
}
