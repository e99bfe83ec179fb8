/*
 * Binds StatisticActivity's four text views by id on top of the inherited base binding, and clears
 * them again on unbind before handing off to the base.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class StatisticActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  private StatisticActivity target;

  public StatisticActivity_ViewBinding(StatisticActivity target, View source) {
    // The base binding runs first, so inherited views are bound before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView.
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
    target.mTvWordScore = Utils.findRequiredViewAsType(source, R.id.tv_word_score, "field 'mTvWordScore'", TextView.class);
    target.mTvSentenceCount = Utils.findRequiredViewAsType(source, R.id.tv_sentence_count, "field 'mTvSentenceCount'", TextView.class);
    target.mTvSentenceScore = Utils.findRequiredViewAsType(source, R.id.tv_sentence_score, "field 'mTvSentenceScore'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target makes a second unbind throw above instead of clearing twice.
    this.target = null;

    target.mTvWordCount = null;
    target.mTvWordScore = null;
    target.mTvSentenceCount = null;
    target.mTvSentenceScore = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
