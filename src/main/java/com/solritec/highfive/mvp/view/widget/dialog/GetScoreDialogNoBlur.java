/*
 * Shows a non-cancelable score result: the score given to setScore is written with its digits in
 * yellow, a light image spins, three star images pop in one after another, and a score sound
 * plays. All of this is built in onStart from the fields bound by the base class, so setScore must
 * be called before the dialog is shown. onDestroy stops the spin and shrinks the stars back to
 * scale zero.
 */
package com.solritec.highfive.mvp.view.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
 * @Description: 得分页面
 */

public class GetScoreDialogNoBlur extends BaseNoBlurDialog{
    @BindView(R.id.iv_light)
    ImageView mIvLight;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.iv_star1)
    ImageView mIvStar1;
    @BindView(R.id.iv_star2)
    ImageView mIvStar2;
    @BindView(R.id.iv_star3)
    ImageView mIvStar3;
    private Animation rotateAnimation;
    private AnimatorSet star1AnimatorSet;
    private AnimatorSet star2AnimatorSet;
    private AnimatorSet star3AnimatorSet;
    /**
     * Read only in onStart; stays 0 when setScore was not called.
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

    /**
     * onStart runs again whenever the dialog returns to the foreground, so the text, animators and
     * sound are rebuilt and replayed each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside touches no longer close the dialog.
        setCancelable(false);
        SpannableString stringSpan = new SpannableString("恭喜获得 "+score+" 分");
        String s = String.valueOf(score);
        // The prefix before the number is five characters, so the span starts at index 5 and
        // covers exactly the digits. For score 80 the text is 恭喜获得 80 分 and indices 5 to 7 hold
        // 80. A negative score's minus sign is covered too, because it is part of s.
        stringSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE50F")), 5,  s.length()+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvScore.setText(stringSpan);
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        LinearInterpolator interpolator = new LinearInterpolator();//旋转速度一致
        rotateAnimation.setInterpolator(interpolator);

        // Each star grows from 0 to 1.3 and settles at 1.0 on both axes within 300 ms.
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(mIvStar1, "scaleX", 0.0f, 1.3f, 1.0f);
        ObjectAnimator scaleY1 =ObjectAnimator.ofFloat(mIvStar1, "scaleY", 0.0f, 1.3f, 1.0f);
        star1AnimatorSet = new AnimatorSet();
        star1AnimatorSet.setDuration(300);
        star1AnimatorSet.playTogether(scaleX1, scaleY1);

        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(mIvStar2, "scaleX", 0.0f, 1.3f, 1.0f);
        ObjectAnimator scaleY2 =ObjectAnimator.ofFloat(mIvStar2, "scaleY", 0.0f, 1.3f, 1.0f);
        star2AnimatorSet = new AnimatorSet();
        star2AnimatorSet.setDuration(300);
        star2AnimatorSet.playTogether(scaleX2, scaleY2);

        ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(mIvStar3, "scaleX", 0.0f, 1.3f, 1.0f);
        ObjectAnimator scaleY3 =ObjectAnimator.ofFloat(mIvStar3, "scaleY", 0.0f, 1.3f, 1.0f);
        star3AnimatorSet = new AnimatorSet();
        star3AnimatorSet.setDuration(300);
        star3AnimatorSet.playTogether(scaleX3, scaleY3);

        // The end listeners chain the stars: star1 finishing starts star2, and star2 finishing
        // starts star3, so the three play in turn over about 900 ms.
        star1AnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                star2AnimatorSet.start();
            }
        });
        star2AnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                star3AnimatorSet.start();
            }
        });
        // The light spin and the first star start together; the other stars follow through the
        // listeners.
        mIvLight.startAnimation(rotateAnimation);
        star1AnimatorSet.start();
        // playScore on the app component's sound player is called with the activity each time
        // onStart runs.
        App.appComponent.getSoundPlayer().playScore(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearAnimation is needed only once onStart has loaded and started the rotation.
        if(rotateAnimation !=null){
            mIvLight.clearAnimation();
        }
        // Scale zero is the first keyframe of the star animators, so the stars are left invisible,
        // as they are before they pop in.
        mIvStar1.setScaleX(0.0f);
        mIvStar1.setScaleY(0.0f);
        mIvStar2.setScaleX(0.0f);
        mIvStar2.setScaleY(0.0f);
        mIvStar3.setScaleX(0.0f);
        mIvStar3.setScaleY(0.0f);
    }
}
