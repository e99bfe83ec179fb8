/*
 * Celebrates points earned. onStart shows the score in a coloured span, spins a glow image, pops
 * three stars in sequence and plays the score sound. The star animator sets are chained through
 * end listeners: star 2 starts when star 1 ends, and star 3 when star 2 ends. onDestroy stops the
 * glow and puts the stars back to scale 0, which is the first keyframe of each star animation.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.app.App;

/**
 * 获得分数的对话框
 */

public class GetScoreDialog extends BaseDialog {
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.iv_light)
    ImageView mIvLight;
    @BindView(R.id.iv_star1)
    ImageView mIvStar1;
    @BindView(R.id.iv_star2)
    ImageView mIvStar2;
    @BindView(R.id.iv_star3)
    ImageView mIvStar3;

    private Animation lightRotateAnim;
    private AnimatorSet star1Animator;
    private AnimatorSet star2Animator;
    private AnimatorSet star3Animator;

    /**
     * Set through setScore before the dialog starts; only onStart reads it.
     */
    int score;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_get_score;
    }

    @Override
    protected boolean isImmersive() {
        return true;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back button cannot close the dialog while the animation plays.
        setCancelable(false);

        SpannableString spannableString = new SpannableString("恭喜获得 " + score + " 分");
        String sc = String.valueOf(score);
        // Offset 5 is the length of the prefix text plus its space, so the span covers just the
        // digits. For score 120, sc has length 3 and the span runs over characters 5 to 8.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE50F")), 5, sc.length() + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvScore.setText(spannableString);

        //光晕转动
        lightRotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        // A linear interpolator keeps the glow turning at a constant speed.
        LinearInterpolator lin = new LinearInterpolator();
        lightRotateAnim.setInterpolator(lin);

        //第一颗星星缩放
        ObjectAnimator starScale1_1 = ObjectAnimator.ofFloat(mIvStar1, "scaleX", 0, 1.3f, 1);
        ObjectAnimator starScale1_2 = ObjectAnimator.ofFloat(mIvStar1, "scaleY", 0, 1.3f, 1);
        star1Animator = new AnimatorSet();
        star1Animator.setDuration(300);
        star1Animator.playTogether(starScale1_1, starScale1_2);

        //第二颗星星缩放
        ObjectAnimator starScale2_1 = ObjectAnimator.ofFloat(mIvStar2, "scaleX", 0, 1.3f, 1);
        ObjectAnimator starScale2_2 = ObjectAnimator.ofFloat(mIvStar2, "scaleY", 0, 1.3f, 1);
        star2Animator = new AnimatorSet();
        star2Animator.setDuration(300);
        star2Animator.playTogether(starScale2_1, starScale2_2);

        //第三颗星星缩放
        ObjectAnimator starScale3_1 = ObjectAnimator.ofFloat(mIvStar3, "scaleX", 0, 1.3f, 1);
        ObjectAnimator starScale3_2 = ObjectAnimator.ofFloat(mIvStar3, "scaleY", 0, 1.3f, 1);
        star3Animator = new AnimatorSet();
        star3Animator.setDuration(300);
        star3Animator.playTogether(starScale3_1, starScale3_2);

        // With three 300 ms sets chained end to start, the whole star sequence takes about 900 ms.
        star1Animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                star2Animator.start();
            }
        });

        star2Animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                star3Animator.start();
            }
        });

        mIvLight.startAnimation(lightRotateAnim);
        // Only star 1 is started directly; the listeners above start the other two.
        star1Animator.start();

        // onStart can run again when the dialog returns to the foreground, and that rebuilds the
        // animators and replays this sound.
        App.appComponent.getSoundPlayer().playScore(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // lightRotateAnim is non-null only once onStart has run and started the glow.
        if (lightRotateAnim != null) {
            mIvLight.clearAnimation();
        }
        // The stars are reset to scale 0 to match the first keyframe of each star animator.
        mIvStar1.setScaleX(0);
        mIvStar1.setScaleY(0);
        mIvStar2.setScaleX(0);
        mIvStar2.setScaleY(0);
        mIvStar3.setScaleX(0);
        mIvStar3.setScaleY(0);
    }
}
