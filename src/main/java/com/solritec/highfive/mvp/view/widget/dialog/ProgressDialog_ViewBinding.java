/*
 * Fills ProgressDialog's close icon, content text, progress bar and tips fields from views found
 * by id in a source view, and clears those four fields on unbind.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The progress bar is looked up under the id progressbar and stored in mPb; each lookup fails
    // if the view is missing or not of the given class.
    target.mPb = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mPb'", ProgressBar.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressDialog target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvContent = null;
    target.mPb = null;
    target.mTvTips = null;
  }
}
