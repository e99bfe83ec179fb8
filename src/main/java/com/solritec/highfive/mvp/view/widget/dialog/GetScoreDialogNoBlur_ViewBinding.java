/*
 * Connects GetScoreDialogNoBlur's five view fields to the views with matching ids in a source
 * view, and clears them again on unbind.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class GetScoreDialogNoBlur_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; null after unbind.
   */
  private GetScoreDialogNoBlur target;

  public GetScoreDialogNoBlur_ViewBinding(GetScoreDialogNoBlur target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType looks each id up in source and casts the view to the
    // given class. It fails with the quoted field name when the view is absent or of another type.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    target.mIvStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'mIvStar1'", ImageView.class);
    target.mIvStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'mIvStar2'", ImageView.class);
    target.mIvStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'mIvStar3'", ImageView.class);
  }

  @Override
  public void unbind() {
    GetScoreDialogNoBlur target = this.target;
    // unbind works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views.
    target.mTvScore = null;
    target.mIvLight = null;
    target.mIvStar1 = null;
    target.mIvStar2 = null;
    target.mIvStar3 = null;
  }
}
