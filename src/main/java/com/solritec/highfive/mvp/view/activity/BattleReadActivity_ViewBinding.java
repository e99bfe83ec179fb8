/*
 * Binds BattleReadActivity's countdown, sentence, recording, result and summary views from source,
 * after the HfBaseActivity_ViewBinding parent has bound its own. Nine views forward clicks to the
 * single onClick method through debouncing listeners, so that method has to tell them apart by
 * view id. Two of those nine, the baby and parent review-all icons, have no field. unbind clears
 * every bound field, removes the nine listeners and then hands over to the parent.
 */
package com.solritec.highfive.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.RecordView;
import com.solritec.highfive.mvp.view.widget.RippleLayout;

public class BattleReadActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  /**
   * Kept for unbind and nulled there, so a second unbind throws.
   */
  private BattleReadActivity target;

  /**
   * The view references below exist only so unbind can detach their listeners.
   */
  private View viewBtnSummary;

  private View viewRvRecord;

  private View viewTvSentence;

  private View viewIvRetry;

  private View viewIvReview;

  private View viewIvPrevious;

  private View viewIvNext;

  private View viewIvBabyReviewAll;

  private View viewIvParentReviewAll;

  public BattleReadActivity_ViewBinding(final BattleReadActivity target, View source) {
    // Has to come first so that the parent's views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view is of another
    // class, so a mismatched layout shows up here.
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mFlBattleResult = Utils.findRequiredViewAsType(source, R.id.fl_battle_result, "field 'mFlBattleResult'", FrameLayout.class);
    target.mFlBattleSummary = Utils.findRequiredViewAsType(source, R.id.fl_battle_summary, "field 'mFlBattleSummary'", FrameLayout.class);
    // The field and id names differ here: mLlRead is bound to ll_main.
    target.mLlRead = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlRead'", LinearLayout.class);
    // For clickable fields, one lookup gives both the typed field and the view that receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_summary_confirm, "field 'mBtnSummary' and method 'onClick'");
    target.mBtnSummary = Utils.castView(view, R.id.btn_summary_confirm, "field 'mBtnSummary'", Button.class);
    viewBtnSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mRvRecord has to be a RecordView; castView fails if the layout holds another class at
    // rv_record.
    view = Utils.findRequiredView(source, R.id.rv_record, "field 'mRvRecord' and method 'onClick'");
    target.mRvRecord = Utils.castView(view, R.id.rv_record, "field 'mRvRecord'", RecordView.class);
    viewRvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlAudioResult = Utils.findRequiredViewAsType(source, R.id.fl_audio_result, "field 'mFlAudioResult'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sentence, "field 'mTvSentence' and method 'onClick'");
    target.mTvSentence = Utils.castView(view, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    viewTvSentence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSentenceScore = Utils.findRequiredViewAsType(source, R.id.tv_sentence_score, "field 'mTvSentenceScore'", TextView.class);
    target.mTvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'mTvAssess'", TextView.class);
    target.mTvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_summary_title, "field 'mTvSummaryTitle'", TextView.class);
    target.mTvSummaryResult = Utils.findRequiredViewAsType(source, R.id.tv_summary_result, "field 'mTvSummaryResult'", TextView.class);
    // mTvSummanyTime is used as the activity names it and is bound to tv_summary_time.
    target.mTvSummanyTime = Utils.findRequiredViewAsType(source, R.id.tv_summary_time, "field 'mTvSummanyTime'", TextView.class);
    target.mTvResultBabyScore = Utils.findRequiredViewAsType(source, R.id.tv_result_baby_score, "field 'mTvResultBabyScore'", TextView.class);
    target.mTvResultBabyTime = Utils.findRequiredViewAsType(source, R.id.tv_result_baby_time, "field 'mTvResultBabyTime'", TextView.class);
    target.mTvResultParentScore = Utils.findRequiredViewAsType(source, R.id.tv_result_parent_score, "field 'mTvResultParentScore'", TextView.class);
    target.mTvResultParentTime = Utils.findRequiredViewAsType(source, R.id.tv_result_parent_time, "field 'mTvResultParentTime'", TextView.class);
    // mTvResultParentName is bound to tv_result_player_name.
    target.mTvResultParentName = Utils.findRequiredViewAsType(source, R.id.tv_result_player_name, "field 'mTvResultParentName'", TextView.class);
    target.mIvBabyWin = Utils.findRequiredViewAsType(source, R.id.iv_baby_win, "field 'mIvBabyWin'", ImageView.class);
    target.mIvParentWin = Utils.findRequiredViewAsType(source, R.id.iv_parent_win, "field 'mIvParentWin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_retry, "field 'mIvRetry' and method 'onClick'");
    target.mIvRetry = Utils.castView(view, R.id.iv_retry, "field 'mIvRetry'", ImageView.class);
    viewIvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_review, "field 'mIvReview' and method 'onClick'");
    target.mIvReview = Utils.castView(view, R.id.iv_review, "field 'mIvReview'", ImageView.class);
    viewIvReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlResultScore = Utils.findRequiredViewAsType(source, R.id.fl_result_score, "field 'mFlResultScore'", FrameLayout.class);
    // mLlRipple has to be a RippleLayout.
    target.mLlRipple = Utils.findRequiredViewAsType(source, R.id.ll_ripple, "field 'mLlRipple'", RippleLayout.class);
    target.mTvRecordTips = Utils.findRequiredViewAsType(source, R.id.tv_record_tips, "field 'mTvRecordTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'mIvPrevious' and method 'onClick'");
    target.mIvPrevious = Utils.castView(view, R.id.iv_previous, "field 'mIvPrevious'", ImageView.class);
    viewIvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onClick'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The review-all icons are looked up only to attach listeners; the activity keeps no reference
    // to them.
    view = Utils.findRequiredView(source, R.id.iv_baby_review_all, "method 'onClick'");
    viewIvBabyReviewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_review_all, "method 'onClick'");
    viewIvParentReviewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled.
    BattleReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here in the same order, so the activity keeps
    // no view references after unbinding.
    target.mTvCountDown = null;
    target.mFlBattleResult = null;
    target.mFlBattleSummary = null;
    target.mLlRead = null;
    target.mBtnSummary = null;
    target.mRvRecord = null;
    target.mFlAudioResult = null;
    target.mTvSentence = null;
    target.mTvSentenceScore = null;
    target.mTvAssess = null;
    target.mTvSummaryTitle = null;
    target.mTvSummaryResult = null;
    target.mTvSummanyTime = null;
    target.mTvResultBabyScore = null;
    target.mTvResultBabyTime = null;
    target.mTvResultParentScore = null;
    target.mTvResultParentTime = null;
    target.mTvResultParentName = null;
    target.mIvBabyWin = null;
    target.mIvParentWin = null;
    target.mIvRetry = null;
    target.mIvReview = null;
    target.mFlResultScore = null;
    target.mLlRipple = null;
    target.mTvRecordTips = null;
    target.mIvPrevious = null;
    target.mIvNext = null;

    // Removing the listeners stops any of these views from calling onClick on the unbound
    // activity.
    viewBtnSummary.setOnClickListener(null);
    viewBtnSummary = null;
    viewRvRecord.setOnClickListener(null);
    viewRvRecord = null;
    viewTvSentence.setOnClickListener(null);
    viewTvSentence = null;
    viewIvRetry.setOnClickListener(null);
    viewIvRetry = null;
    viewIvReview.setOnClickListener(null);
    viewIvReview = null;
    viewIvPrevious.setOnClickListener(null);
    viewIvPrevious = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewIvBabyReviewAll.setOnClickListener(null);
    viewIvBabyReviewAll = null;
    viewIvParentReviewAll.setOnClickListener(null);
    viewIvParentReviewAll = null;

    // The parent clears the views it bound only after all of this class's cleanup.
    super.unbind();
  }
}
