/*
 * Connects RankActivity's score, rank, list and card fields to their views on construction, and
 * routes clicks on the right title icon to the activity's onClick. unbind releases the fields and
 * the click listener so the views no longer point back into the activity.
 */
package com.solritec.highfive.mvp.view.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;

public class RankActivity_ViewBinding extends HfBaseActivity_ViewBinding {

    private RankActivity activity;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View rightButton;

    public RankActivity_ViewBinding(final RankActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        activity.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        activity.mTvTodayScore = Utils.findRequiredViewAsType(source, R.id.tv_today_score, "field 'mTvTodayScore'", TextView.class);
        activity.mTvTodayRank = Utils.findRequiredViewAsType(source, R.id.tv_today_rank, "field 'mTvTodayRank'", TextView.class);
        activity.mTvMonthRank = Utils.findRequiredViewAsType(source, R.id.tv_month_rank, "field 'mTvMonthRank'", TextView.class);
        activity.mTvTotalRank = Utils.findRequiredViewAsType(source, R.id.tv_total_rank, "field 'mTvTotalRank'", TextView.class);
        activity.mRvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRvRank'", RecyclerView.class);
        activity.mTvNoRank = Utils.findRequiredViewAsType(source, R.id.tv_no_rank, "field 'mTvNoRank'", TextView.class);
        activity.mCvScoreRank = Utils.findRequiredViewAsType(source, R.id.cv_score_rank, "field 'mCvScoreRank'", CardView.class);
        activity.mCvRank = Utils.findRequiredViewAsType(source, R.id.cv_rank, "field 'mCvRank'", CardView.class);
        activity.mFlRankTitle = Utils.findRequiredViewAsType(source, R.id.fl_rank_title, "field 'mFlRankTitle'", FrameLayout.class);
        // Found as a plain View, since only a click listener is attached to it and no field holds
        // it.
        rightButton = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        // DebouncingOnClickListener drops quick repeated clicks, so a double tap opens the rules
        // screen only once.
        rightButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed through, so the activity's switch on its id picks the
                // iv_right branch.
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RankActivity target = activity;
        // A second unbind fails here, because the activity reference is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mIvAvatar = null;
        target.mTvTodayScore = null;
        target.mTvTodayRank = null;
        target.mTvMonthRank = null;
        target.mTvTotalRank = null;
        target.mRvRank = null;
        target.mTvNoRank = null;
        target.mCvScoreRank = null;
        target.mCvRank = null;
        target.mFlRankTitle = null;

        // The listener is removed before the view reference is dropped, so the view no longer
        // holds the activity through it.
        rightButton.setOnClickListener(null);
        rightButton = null;

        super.unbind();
    }
}
