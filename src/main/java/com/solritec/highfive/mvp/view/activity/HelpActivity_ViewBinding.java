/*
 * Binds HelpActivity's HTML text view on top of the title-bar and back-button bindings made by the
 * superclass constructor. unbind clears its own field first and then lets the superclass release
 * the shared views; calling it twice throws.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.html.HtmlTextView;

public class HelpActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHelp = null;

    super.unbind();
  }
}
