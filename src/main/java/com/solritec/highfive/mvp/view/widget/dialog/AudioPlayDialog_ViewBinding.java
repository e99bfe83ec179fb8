/*
 * Connects AudioPlayDialog's six view fields to views found in a layout, then clears them again.
 * The constructor looks up each id in source and casts the view. unbind nulls the same fields so
 * the dialog stops holding the views, and it may run only once per binding.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class AudioPlayDialog_ViewBinding implements Unbinder {
  private AudioPlayDialog target;

  public AudioPlayDialog_ViewBinding(AudioPlayDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'mIvPlayPause'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mPbAudio = Utils.findRequiredViewAsType(source, R.id.pb_audio, "field 'mPbAudio'", ProgressBar.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioPlayDialog target = this.target;
    // A second unbind fails fast instead of silently doing nothing, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvPlayPause = null;
    target.mTvContent = null;
    target.mPbAudio = null;
    target.mTvCurrent = null;
    target.mTvTotal = null;
  }
}
