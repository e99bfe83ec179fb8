/*
 * Binds ToastDialog's single text field, mTvContent, to the tv_content view of a source view and
 * clears it on unbind, which may be called only once.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class ToastDialog_ViewBinding implements Unbinder {
  private ToastDialog target;

  public ToastDialog_ViewBinding(ToastDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, when tv_content is missing or not a
    // TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ToastDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
