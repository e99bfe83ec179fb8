/*
 * Binds SubMagazineDialog's seven view fields to views looked up by id in a source view, and nulls
 * them all on unbind. The fields are the close icon, the start button, three count texts, the
 * difficulty rating bar and the story image.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.willy.ratingbar.BaseRatingBar;

public class SubMagazineDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which may be called only once.
   */
  private SubMagazineDialog target;

  public SubMagazineDialog_ViewBinding(SubMagazineDialog target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'mBtnStart'", Button.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    // The view under rb_difficulty must be a com.willy.ratingbar BaseRatingBar, or the lookup
    // fails.
    target.mRbDifficulty = Utils.findRequiredViewAsType(source, R.id.rb_difficulty, "field 'mRbDifficulty'", BaseRatingBar.class);
    // The image with id iv_story is stored in mIvSubMagazine; the field name and the id differ
    // here.
    target.mIvSubMagazine = Utils.findRequiredViewAsType(source, R.id.iv_story, "field 'mIvSubMagazine'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubMagazineDialog target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mBtnStart = null;
    target.mTvTime = null;
    target.mTvSentence = null;
    target.mTvWord = null;
    target.mRbDifficulty = null;
    target.mIvSubMagazine = null;
  }
}
