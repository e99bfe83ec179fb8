/*
 * Connects FindSpecialActivity's view fields to the views in the given layout and routes
 * back-button clicks to its onClick. unbind undoes this. The constructor must run before the
 * activity touches those fields. unbind may run only once, because a second call finds the target
 * already cleared and throws.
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

public class FindSpecialActivity_ViewBinding implements Unbinder {
  private FindSpecialActivity target;

  private View viewIvBack;

  public FindSpecialActivity_ViewBinding(final FindSpecialActivity target, View source) {
    this.target = target;

    View view;
    target.mGvSpecial = Utils.findRequiredViewAsType(source, R.id.gv_special, "field 'mGvSpecial'", GameView.class);
    target.mPvProgress = Utils.findRequiredViewAsType(source, R.id.pv_progress, "field 'mPvProgress'", ProgressView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    // The back view is only a click source, so it is looked up without a cast and kept so unbind
    // can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail through the check above rather than
    // touch released views.
    this.target = null;

    target.mGvSpecial = null;
    target.mPvProgress = null;
    target.mTvProgress = null;
    target.mRlBar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
