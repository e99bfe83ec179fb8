/*
 * Binds the four score TextViews of ScoreActivity on top of HfBaseActivity_ViewBinding and clears
 * them in unbind. Each lookup fails if its id is missing from the layout, and a second unbind
 * throws IllegalStateException before touching anything.
 */
package com.solritec.highfive.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class ScoreActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  private ScoreActivity target;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mTvTodayRank = Utils.findRequiredViewAsType(source, R.id.tv_today_rank, "field 'mTvTodayRank'", TextView.class);
    target.mTvMonthRank = Utils.findRequiredViewAsType(source, R.id.tv_month_rank, "field 'mTvMonthRank'", TextView.class);
    target.mTvTotalRank = Utils.findRequiredViewAsType(source, R.id.tv_total_rank, "field 'mTvTotalRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalScore = null;
    target.mTvTodayRank = null;
    target.mTvMonthRank = null;
    target.mTvTotalRank = null;

    // The superclass unbind runs after the target's own fields are cleared, the reverse of the
    // constructor, which calls super first.
    super.unbind();
  }
}
