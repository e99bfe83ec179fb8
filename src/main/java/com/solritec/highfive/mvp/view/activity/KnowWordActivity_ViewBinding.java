/*
 * Binds KnowWordActivity's views and click handling from an inflated layout, and later tears that
 * binding down. The constructor first lets HfBaseActivity_ViewBinding bind its part. It then finds
 * each required view by id, stores it in the target's fields and attaches a debounced listener
 * that forwards the click to target.onClick. All thirteen listeners call that same method, so the
 * clicked view passed in is its only way to tell them apart. Views that carry a listener are also
 * kept in private fields here, so unbind can detach them. unbind may run only once; it clears this
 * class's references and then hands over to the parent's unbind.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.RecordView;
import com.solritec.highfive.mvp.view.widget.RippleLayout;

public class KnowWordActivity_ViewBinding extends HfBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private KnowWordActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove listeners after nulling those
   * fields; the word cards, review-all and both share views have no single field on the target, so
   * this is their only handle.
   */
  private View recordClickView;
  private View wordImageView;
  private View retryView;
  private View reviewView;
  private View previousView;
  private View nextView;
  private View wordCard1View;
  private View wordCard2View;
  private View wordCard3View;
  private View wordCard4View;
  private View reviewAllView;
  private View shareFriendView;
  private View shareMomentView;

  public KnowWordActivity_ViewBinding(KnowWordActivity target, View source) {
    // The parent binding runs first, so base-class fields are set before the lookups below, and a
    // failure there stops binding before anything here is touched.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, using the quoted description in
    // its message, so a layout without rv_record fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.rv_record, "field 'mRvRecord' and method 'onClick'");
    // castView checks the found view against RecordView and throws on a mismatch; the same View
    // object is then kept as the click source for unbind.
    target.mRvRecord = Utils.castView(view, R.id.rv_record, "field 'mRvRecord'", RecordView.class);
    recordClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores any click on views bound this way until the
    // main thread has run the re-enable task it posts, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a handler use findRequiredViewAsType, which does lookup and type check in one
    // call and keeps no extra reference in this binding.
    target.mLlSelectWord = Utils.findRequiredViewAsType(source, R.id.ll_select_word, "field 'mLlSelectWord'", LinearLayout.class);
    target.mFlResult = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'mFlResult'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_word, "field 'mIvWord' and method 'onClick'");
    target.mIvWord = Utils.castView(view, R.id.iv_word, "field 'mIvWord'", ImageView.class);
    wordImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mTvWordScore = Utils.findRequiredViewAsType(source, R.id.tv_word_score, "field 'mTvWordScore'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mTvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'mTvAverageScore'", TextView.class);
    target.mTvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'mTvAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_retry, "field 'mIvRetry' and method 'onClick'");
    target.mIvRetry = Utils.castView(view, R.id.iv_retry, "field 'mIvRetry'", ImageView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_review, "field 'mIvReview' and method 'onClick'");
    target.mIvReview = Utils.castView(view, R.id.iv_review, "field 'mIvReview'", ImageView.class);
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvKnowWordDetail = Utils.findRequiredViewAsType(source, R.id.tv_know_word_detail, "field 'mTvKnowWordDetail'", TextView.class);
    target.mFlResultScore = Utils.findRequiredViewAsType(source, R.id.fl_result_score, "field 'mFlResultScore'", FrameLayout.class);
    target.mLlRipple = Utils.findRequiredViewAsType(source, R.id.ll_ripple, "field 'mLlRipple'", RippleLayout.class);
    target.mTvRecordTips = Utils.findRequiredViewAsType(source, R.id.tv_record_tips, "field 'mTvRecordTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'mIvPrevious' and method 'onClick'");
    target.mIvPrevious = Utils.castView(view, R.id.iv_previous, "field 'mIvPrevious'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onClick'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card is bound here only for clicks; the same id is looked up again for mListCv, so the
    // listener and the list entry refer to one view.
    view = Utils.findRequiredView(source, R.id.cv_word1, "method 'onClick'");
    wordCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_word2, "method 'onClick'");
    wordCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_word3, "method 'onClick'");
    wordCard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_word4, "method 'onClick'");
    wordCard4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_review_all, "method 'onClick'");
    reviewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_friend, "method 'onClick'");
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_moment, "method 'onClick'");
    shareMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each list is built in id order 1 to 4, so the same index in mListCv, mListTv and mListIv
    // picks the same-numbered card, text and image.
    target.mListCv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cv_word1, "field 'mListCv'", CardView.class), 
        Utils.findRequiredViewAsType(source, R.id.cv_word2, "field 'mListCv'", CardView.class), 
        Utils.findRequiredViewAsType(source, R.id.cv_word3, "field 'mListCv'", CardView.class), 
        Utils.findRequiredViewAsType(source, R.id.cv_word4, "field 'mListCv'", CardView.class));
    target.mListTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_word1, "field 'mListTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_word2, "field 'mListTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_word3, "field 'mListTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_word4, "field 'mListTv'", TextView.class));
    target.mListIv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_word1, "field 'mListIv'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_word2, "field 'mListIv'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_word3, "field 'mListIv'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_word4, "field 'mListIv'", ImageView.class));

    // Colors are resolved once from the source view's context and stored as plain ints on the
    // target, so the activity needs no resource lookup of its own.
    Context context = source.getContext();
    target.mColorWhite = ContextCompat.getColor(context, R.color.white);
    target.mColorYellow = ContextCompat.getColor(context, R.color.yellow);
  }

  @Override
  public void unbind() {
    KnowWordActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the teardown on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity; the resets below work through the
    // local copy.
    this.target = null;

    target.mRvRecord = null;
    target.mLlSelectWord = null;
    target.mFlResult = null;
    target.mIvWord = null;
    target.mTvWord = null;
    target.mTvWordScore = null;
    target.mLlMain = null;
    target.mLlShare = null;
    target.mTvAverageScore = null;
    target.mTvAssess = null;
    target.mIvRetry = null;
    target.mIvReview = null;
    target.mTvKnowWordDetail = null;
    target.mFlResultScore = null;
    target.mLlRipple = null;
    target.mTvRecordTips = null;
    target.mIvPrevious = null;
    target.mIvNext = null;
    // Only the list references are dropped; the cards' listeners are removed through wordCard1View
    // to wordCard4View below.
    target.mListCv = null;
    target.mListTv = null;
    target.mListIv = null;

    // Each listener is removed before its reference is nulled, because the anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    wordImageView.setOnClickListener(null);
    wordImageView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    wordCard1View.setOnClickListener(null);
    wordCard1View = null;
    wordCard2View.setOnClickListener(null);
    wordCard2View = null;
    wordCard3View.setOnClickListener(null);
    wordCard3View = null;
    wordCard4View.setOnClickListener(null);
    wordCard4View = null;
    reviewAllView.setOnClickListener(null);
    reviewAllView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    shareMomentView.setOnClickListener(null);
    shareMomentView = null;

    // Parent teardown runs last, the reverse of the constructor, which bound the parent first.
    super.unbind();
  }
}
