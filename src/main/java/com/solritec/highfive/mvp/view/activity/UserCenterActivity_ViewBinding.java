/*
 * Binds UserCenterActivity's views and clicks against an inflated layout, and clears them again in
 * unbind. The constructor first runs the base binding, then fills ten view fields on the activity,
 * then wires ten rows so that every tap goes to the single target.onClick(View). unbind reverses
 * this: it clears the fields, detaches the listeners, and only then calls the base unbind. It must
 * run at most once, because a second call throws.
 */
package com.solritec.highfive.mvp.view.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.view.widget.SwitchButton;

public class UserCenterActivity_ViewBinding extends HfBaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind. Null here marks the binding as already cleared.
     */
    private UserCenterActivity target;

    /**
     * The clickable views are kept in fields so unbind can remove their listeners. Without these
     * references the views would keep pointing at the activity through the anonymous listeners.
     */
    private View viewChangePhone;
    private View viewBaseInfo;
    private View viewStatistic;
    private View viewScore;
    private View viewLogout;
    private View viewVersion;
    private View viewVideo;
    private View viewFeedback;
    private View viewAboutUs;
    private View viewMessage;

    /**
     * The super call comes first, so the base binding has already run with the same target and
     * source before this class adds its own views.
     */
    public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has the
        // wrong class. The quoted description names the field in that error, so any layout change
        // to these ids fails at bind time rather than later.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mSbtnAudio = Utils.findRequiredViewAsType(source, R.id.sbtn_open_audio, "field 'mSbtnAudio'", SwitchButton.class);
        target.mCvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'mCvAvatar'", CardView.class);
        target.mFlAvatar = Utils.findRequiredViewAsType(source, R.id.fl_avatar, "field 'mFlAvatar'", FrameLayout.class);
        target.mTvUnReadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'mTvUnReadCount'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);

        // All ten listeners below call the same target.onClick(v). The activity must therefore
        // tell the rows apart by v's id, and adding a row here requires a matching case there.
        viewChangePhone = Utils.findRequiredView(source, R.id.ll_change_phone, "method 'onClick'");
        // DebouncingOnClickListener swallows rapid repeat taps and forwards the rest to doClick.
        viewChangePhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewBaseInfo = Utils.findRequiredView(source, R.id.fl_base_info, "method 'onClick'");
        viewBaseInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewStatistic = Utils.findRequiredView(source, R.id.tv_statistic, "method 'onClick'");
        viewStatistic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewScore = Utils.findRequiredView(source, R.id.tv_score, "method 'onClick'");
        viewScore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewLogout = Utils.findRequiredView(source, R.id.cv_logout, "method 'onClick'");
        viewLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewVersion = Utils.findRequiredView(source, R.id.ll_version, "method 'onClick'");
        viewVersion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewVideo = Utils.findRequiredView(source, R.id.ll_video, "method 'onClick'");
        viewVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewFeedback = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
        viewFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewAboutUs = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
        viewAboutUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewMessage = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
        viewMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Copies target into a local variable, then nulls the field, so a second unbind hits the null
     * check and throws IllegalStateException instead of touching released views. The activity's
     * fields are cleared before the listeners, and super.unbind runs last, reversing the order of
     * the constructor.
     */
    @Override
    public void unbind() {
        UserCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mIvSex = null;
        target.mTvName = null;
        target.mTvAge = null;
        target.mTvVersion = null;
        target.mSbtnAudio = null;
        target.mCvAvatar = null;
        target.mFlAvatar = null;
        target.mTvUnReadCount = null;
        target.mTvPhone = null;

        // Each listener is set to null before its view reference is dropped, because the anonymous
        // listener captures the activity.
        viewChangePhone.setOnClickListener(null);
        viewChangePhone = null;
        viewBaseInfo.setOnClickListener(null);
        viewBaseInfo = null;
        viewStatistic.setOnClickListener(null);
        viewStatistic = null;
        viewScore.setOnClickListener(null);
        viewScore = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewVersion.setOnClickListener(null);
        viewVersion = null;
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;

        super.unbind();
    }
}
