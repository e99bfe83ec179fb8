/*
 * Binds the five views of GetScoreDialog, the score text, the light and three stars, from a source
 * view by id, and releases them in unbind.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class GetScoreDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind.
   */
  private GetScoreDialog target;

  public GetScoreDialog_ViewBinding(GetScoreDialog target, View source) {
    this.target = target;

    // Each lookup needs the id present in source with a view of the stated class; otherwise
    // ButterKnife raises an error naming the field.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    target.mIvStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'mIvStar1'", ImageView.class);
    target.mIvStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'mIvStar2'", ImageView.class);
    target.mIvStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'mIvStar3'", ImageView.class);
  }

  @Override
  public void unbind() {
    GetScoreDialog target = this.target;
    // A repeated unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog no longer holds its views.
    target.mTvScore = null;
    target.mIvLight = null;
    target.mIvStar1 = null;
    target.mIvStar2 = null;
    target.mIvStar3 = null;
  }
}
