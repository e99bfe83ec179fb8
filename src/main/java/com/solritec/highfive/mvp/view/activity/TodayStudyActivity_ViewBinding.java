/*
 * Connects TodayStudyActivity's annotated fields to the views and colour of a root view, and
 * clears them again on unbind. The constructor first lets HfBaseActivity_ViewBinding bind the base
 * fields, then looks up each view by id with a type check and resolves the colour. unbind clears
 * this class's fields before it hands over to the parent, and it refuses to run twice.
 */
package com.solritec.highfive.mvp.view.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.github.mikephil.charting.charts.LineChart;

public class TodayStudyActivity_ViewBinding extends HfBaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; null means the bindings have already been cleared.
     */
    private TodayStudyActivity target;

    public TodayStudyActivity_ViewBinding(TodayStudyActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type, and
        // the quoted field name is used in its error message.
        target.mLcStudyTime = Utils.findRequiredViewAsType(source, R.id.lc_study_time, "field 'mLcStudyTime'", LineChart.class);
        target.mTvFinishRead = Utils.findRequiredViewAsType(source, R.id.tv_finish_read, "field 'mTvFinishRead'", TextView.class);
        target.mTvWordStudy = Utils.findRequiredViewAsType(source, R.id.tv_word_study, "field 'mTvWordStudy'", TextView.class);
        target.mTvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'mTvStudyTime'", TextView.class);
        target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
        target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'mTvActivity'", TextView.class);
        target.mTvTotalStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_total_study_time, "field 'mTvTotalStudyTime'", TextView.class);
        target.mTvTotalReadCount = Utils.findRequiredViewAsType(source, R.id.tv_total_read_count, "field 'mTvTotalReadCount'", TextView.class);
        target.mTvTotalWordCount = Utils.findRequiredViewAsType(source, R.id.tv_total_word_count, "field 'mTvTotalWordCount'", TextView.class);
        target.mTvTotalGameCount = Utils.findRequiredViewAsType(source, R.id.tv_total_game_count, "field 'mTvTotalGameCount'", TextView.class);
        target.mTvTotalActivityCount = Utils.findRequiredViewAsType(source, R.id.tv_total_activity_count, "field 'mTvTotalActivityCount'", TextView.class);

        // The colour is resolved from the root view's context when the binding is made, not looked
        // up later.
        target.mColorYellow = ContextCompat.getColor(source.getContext(), R.color.yellow);
    }

    @Override
    public void unbind() {
        TodayStudyActivity target = this.target;
        // A second unbind call fails here, because the reference is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before the fields are, so any later unbind call stops at the
        // check above.
        this.target = null;

        // Only the view references are nulled, and the int colour field is left as it is.
        target.mLcStudyTime = null;
        target.mTvFinishRead = null;
        target.mTvWordStudy = null;
        target.mTvStudyTime = null;
        target.mTvGame = null;
        target.mTvActivity = null;
        target.mTvTotalStudyTime = null;
        target.mTvTotalReadCount = null;
        target.mTvTotalWordCount = null;
        target.mTvTotalGameCount = null;
        target.mTvTotalActivityCount = null;

        // The parent's fields are cleared last, mirroring the constructor, which bound them first.
        super.unbind();
    }
}
