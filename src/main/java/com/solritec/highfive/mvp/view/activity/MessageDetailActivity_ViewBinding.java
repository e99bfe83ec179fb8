/*
 * Binds the three message text views into MessageDetailActivity on top of the base binding, which
 * super handles first. unbind nulls those three fields, throws if it has already been called, and
 * then releases the base bindings.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class MessageDetailActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  private MessageDetailActivity target;

  /**
   * No click handlers are bound here, so no view references are kept beyond the activity's own
   * fields.
   */
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvMsgTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsgTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;

    super.unbind();
  }
}
