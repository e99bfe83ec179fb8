/*
 * Connects FindTargetActivity's view fields to the views in the given layout and routes clicks on
 * the arrow and back views to its onClick. unbind clears all of these again. The constructor must
 * run before the activity uses the fields. unbind may be called once only, because a second call
 * sees the target already cleared and throws.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.GameView;
import com.solritec.highfive.mvp.view.widget.ProgressView;

public class FindTargetActivity_ViewBinding implements Unbinder {
  private FindTargetActivity target;

  private View viewIvArrow;

  private View viewIvBack;

  public FindTargetActivity_ViewBinding(final FindTargetActivity target, View source) {
    this.target = target;

    View view;
    // The arrow view is both a field and a click source, so it is looked up once and cast, and
    // that single instance serves the field, the listener and unbind.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onClick'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    viewIvArrow = view;
    // Debounced so that rapid repeated taps collapse into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlTarget = Utils.findRequiredViewAsType(source, R.id.fl_target, "field 'mFlTarget'", FrameLayout.class);
    target.mGvTarget = Utils.findRequiredViewAsType(source, R.id.gv_target, "field 'mGvTarget'", GameView.class);
    target.mIvTarget = Utils.findRequiredViewAsType(source, R.id.iv_target, "field 'mIvTarget'", ImageView.class);
    target.mPvProgress = Utils.findRequiredViewAsType(source, R.id.pv_progress, "field 'mPvProgress'", ProgressView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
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
    FindTargetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail through the check above.
    this.target = null;

    target.mIvArrow = null;
    target.mFlTarget = null;
    target.mGvTarget = null;
    target.mIvTarget = null;
    target.mPvProgress = null;
    target.mTvProgress = null;
    target.mRlBar = null;

    // The listeners are detached so the views no longer reach the activity through the anonymous
    // click handlers.
    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
