/*
 * Binds the battle-word screen's views and colors onto a BattleWordActivity, and releases them
 * again. The constructor first lets HfBaseActivity_ViewBinding bind the base fields. It then looks
 * up each view by id in source, casts it, and stores it in a field of target. The four word cards
 * and the summary button also get a click listener that forwards to target.onClick, and these
 * views are kept in this object's own fields so unbind can detach them. Calls must go construct,
 * then unbind once; a second unbind throws IllegalStateException.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class BattleWordActivity_ViewBinding extends HfBaseActivity_ViewBinding {
    /**
     * Set to null by unbind, and the null check there relies on this to reject a repeated call.
     */
    private BattleWordActivity target;

    /**
     * These five references exist only so unbind can remove the click listeners after the
     * activity's own fields have been cleared.
     */
    private View viewCvWord1;
    private View viewCvWord2;
    private View viewCvWord3;
    private View viewCvWord4;
    private View viewBtnSummary;

    public BattleWordActivity_ViewBinding(BattleWordActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException, quoting the given text, if the
        // id is missing from source or the view has another type. A layout change therefore fails
        // when the screen is bound, not later when the field is first used.
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        target.mFlBattleResult = Utils.findRequiredViewAsType(source, R.id.fl_battle_result, "field 'mFlBattleResult'", FrameLayout.class);
        target.mFlBattleSummary = Utils.findRequiredViewAsType(source, R.id.fl_battle_summary, "field 'mFlBattleSummary'", FrameLayout.class);
        // The field mLlSelectWord is filled from R.id.ll_main, so renaming either side must keep
        // this pairing.
        target.mLlSelectWord = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlSelectWord'", LinearLayout.class);

        // The card is found once and then cast, because the same instance is needed both for the
        // field and for the click listener below.
        view = Utils.findRequiredView(source, R.id.cv_word1, "field 'mCvWord1' and method 'onClick'");
        target.mCvWord1 = Utils.castView(view, R.id.cv_word1, "field 'mCvWord1'", CardView.class);
        viewCvWord1 = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs its reset, so
        // a fast double tap reaches onClick once. All four cards call the same onClick, which has
        // to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.cv_word2, "field 'mCvWord2' and method 'onClick'");
        target.mCvWord2 = Utils.castView(view, R.id.cv_word2, "field 'mCvWord2'", CardView.class);
        viewCvWord2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.cv_word3, "field 'mCvWord3' and method 'onClick'");
        target.mCvWord3 = Utils.castView(view, R.id.cv_word3, "field 'mCvWord3'", CardView.class);
        viewCvWord3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.cv_word4, "field 'mCvWord4' and method 'onClick'");
        target.mCvWord4 = Utils.castView(view, R.id.cv_word4, "field 'mCvWord4'", CardView.class);
        viewCvWord4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The image and text views inside the cards only need fields, so no listener and no extra
        // reference are kept for them.
        target.mIvWord1 = Utils.findRequiredViewAsType(source, R.id.iv_word1, "field 'mIvWord1'", ImageView.class);
        target.mIvWord2 = Utils.findRequiredViewAsType(source, R.id.iv_word2, "field 'mIvWord2'", ImageView.class);
        target.mIvWord3 = Utils.findRequiredViewAsType(source, R.id.iv_word3, "field 'mIvWord3'", ImageView.class);
        target.mIvWord4 = Utils.findRequiredViewAsType(source, R.id.iv_word4, "field 'mIvWord4'", ImageView.class);
        target.mTvWord1 = Utils.findRequiredViewAsType(source, R.id.tv_word1, "field 'mTvWord1'", TextView.class);
        target.mTvWord2 = Utils.findRequiredViewAsType(source, R.id.tv_word2, "field 'mTvWord2'", TextView.class);
        target.mTvWord3 = Utils.findRequiredViewAsType(source, R.id.tv_word3, "field 'mTvWord3'", TextView.class);
        target.mTvWord4 = Utils.findRequiredViewAsType(source, R.id.tv_word4, "field 'mTvWord4'", TextView.class);

        target.mIvWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'mIvWord'", ImageView.class);

        // The summary confirm button shares the single onClick entry point with the word cards.
        view = Utils.findRequiredView(source, R.id.btn_summary_confirm, "field 'mBtnSummary' and method 'onClick'");
        target.mBtnSummary = Utils.castView(view, R.id.btn_summary_confirm, "field 'mBtnSummary'", Button.class);
        viewBtnSummary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mTvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_summary_title, "field 'mTvSummaryTitle'", TextView.class);
        target.mTvSummaryResult = Utils.findRequiredViewAsType(source, R.id.tv_summary_result, "field 'mTvSummaryResult'", TextView.class);
        target.mTvSummanyTime = Utils.findRequiredViewAsType(source, R.id.tv_summary_time, "field 'mTvSummanyTime'", TextView.class);

        target.mTvResultBabyRate = Utils.findRequiredViewAsType(source, R.id.tv_result_baby_rate, "field 'mTvResultBabyRate'", TextView.class);
        target.mTvResultBabyTime = Utils.findRequiredViewAsType(source, R.id.tv_result_baby_time, "field 'mTvResultBabyTime'", TextView.class);
        target.mTvResultParentRate = Utils.findRequiredViewAsType(source, R.id.tv_result_parent_rate, "field 'mTvResultParentRate'", TextView.class);
        target.mTvResultParentTime = Utils.findRequiredViewAsType(source, R.id.tv_result_parent_time, "field 'mTvResultParentTime'", TextView.class);
        // mTvResultParentName is filled from R.id.tv_result_player_name.
        target.mTvResultParentName = Utils.findRequiredViewAsType(source, R.id.tv_result_player_name, "field 'mTvResultParentName'", TextView.class);

        target.mIvBabyWin = Utils.findRequiredViewAsType(source, R.id.iv_baby_win, "field 'mIvBabyWin'", ImageView.class);
        target.mIvParentWin = Utils.findRequiredViewAsType(source, R.id.iv_parent_win, "field 'mIvParentWin'", ImageView.class);

        // Colors are resolved against the source view's context, so they follow that context's
        // theme and configuration.
        Context context = source.getContext();
        target.mColorYellow = ContextCompat.getColor(context, R.color.yellow);
        target.mColorWhite = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second call fails
        // at the null check instead of touching the activity again.
        BattleWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; mColorYellow and mColorWhite are primitive ints and
        // keep their values.
        target.mTvCountDown = null;
        target.mFlBattleResult = null;
        target.mFlBattleSummary = null;
        target.mLlSelectWord = null;
        target.mCvWord1 = null;
        target.mCvWord2 = null;
        target.mCvWord3 = null;
        target.mCvWord4 = null;
        target.mIvWord1 = null;
        target.mIvWord2 = null;
        target.mIvWord3 = null;
        target.mIvWord4 = null;
        target.mTvWord1 = null;
        target.mTvWord2 = null;
        target.mTvWord3 = null;
        target.mTvWord4 = null;
        target.mIvWord = null;
        target.mBtnSummary = null;
        target.mTvSummaryTitle = null;
        target.mTvSummaryResult = null;
        target.mTvSummanyTime = null;
        target.mTvResultBabyRate = null;
        target.mTvResultBabyTime = null;
        target.mTvResultParentRate = null;
        target.mTvResultParentTime = null;
        target.mTvResultParentName = null;
        target.mIvBabyWin = null;
        target.mIvParentWin = null;

        // Removing the listeners drops each anonymous listener's hold on target, so these views
        // stop keeping the activity reachable.
        viewCvWord1.setOnClickListener(null);
        viewCvWord1 = null;
        viewCvWord2.setOnClickListener(null);
        viewCvWord2 = null;
        viewCvWord3.setOnClickListener(null);
        viewCvWord3 = null;
        viewCvWord4.setOnClickListener(null);
        viewCvWord4 = null;
        viewBtnSummary.setOnClickListener(null);
        viewBtnSummary = null;

        // The base binding is released last, the reverse of the constructor, where it was bound
        // first.
        super.unbind();
    }
}
