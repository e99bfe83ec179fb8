/*
 * Assigns HfBaseActivity's five title-bar and scroll views from the source view and routes the
 * back icon's clicks to onBackClick. Subclass bindings such as HelpActivity's call this
 * constructor first and this unbind last. Every lookup is required, so a layout without any of
 * these IDs fails at binding time. unbind may run only once, and it nulls the fields and the back
 * icon's listener.
 */
package com.solritec.highfive.mvp.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class HfBaseActivity_ViewBinding implements Unbinder {
  private HfBaseActivity target;

  /**
   * The back icon has no field on the activity, so this reference is what lets unbind remove its
   * listener.
   */
  private View viewBack;

  public HfBaseActivity_ViewBinding(final HfBaseActivity target, View source) {
    this.target = target;

    View view;
    target.mNsvBase = Utils.findRequiredViewAsType(source, R.id.nsv_base, "field 'mNsvBase'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlTitle'", RelativeLayout.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    HfBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNsvBase = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mIvRight = null;
    target.mTvRight = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
