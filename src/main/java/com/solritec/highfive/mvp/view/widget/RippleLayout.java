/*
 * A LinearLayout that draws a repeating white ring behind its children, growing outward from the
 * centre. startRipple runs two 1200 ms animators together: one grows the ring from startPercent to
 * 0.99 of the half-size radius and invalidates on each frame, and the other fades its alpha from 1
 * through 0.88 to 0.1. When the growth animator ends, its listener builds and starts a fresh pair,
 * so the ring repeats until stopRipple removes the listeners, cancels both and clears running.
 */
package com.solritec.highfive.mvp.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solritec.highfive.util.DeviceUtil;

public class RippleLayout extends LinearLayout {

    int width;
    int height;

    /**
     * Stroke is 12 px on tablets and 9 px otherwise; its colour is reset on every draw from
     * rippleAlpha.
     */
    Paint ripplePaint;

    float radius;

    ValueAnimator.AnimatorUpdateListener scaleListener;
    ValueAnimator.AnimatorUpdateListener alphaListener;

    Animator.AnimatorListener animatorListener;

    ValueAnimator expandAnimator;
    ValueAnimator fadeAnimator;

    /**
     * Latest values written by the animators and read in dispatchDraw. The alpha listener does not
     * invalidate, so alpha changes appear on the next frame the scale listener triggers.
     */
    float rippleScale;
    float rippleAlpha;

    int duration = 1200;

    /**
     * Keeps startRipple from starting a second animator pair, and turns ring drawing on or off in
     * dispatchDraw.
     */
    boolean running;

    /**
     * Fraction of the radius where each cycle begins; setStartPercent only affects cycles created
     * after the call.
     */
    float startPercent = 0.85f;

    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ripplePaint = new Paint();

        if (DeviceUtil.isTablet(context)) {
            ripplePaint.setStrokeWidth(12);
        } else {
            ripplePaint.setStrokeWidth(9);
        }

        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setAntiAlias(true);
        ripplePaint.setColor(-1);

        scaleListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                rippleScale = (float) valueAnimator.getAnimatedValue();

                invalidate();
            }
        };

        alphaListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                rippleAlpha = (float) valueAnimator.getAnimatedValue();
            }
        };

        // Restart both animations when the ripple finishes, so it repeats
        animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the growth animator carries the restart listener; both animators share one
                // duration, so the fade restarts with it.
                expandAnimator = ValueAnimator.ofFloat(startPercent, 0.99f).setDuration(duration);
                expandAnimator.addUpdateListener(scaleListener);
                expandAnimator.addListener(animatorListener);
                fadeAnimator = ValueAnimator.ofFloat(1f, 0.88f, 0.1f).setDuration(duration);
                fadeAnimator.addUpdateListener(alphaListener);

                expandAnimator.start();
                fadeAnimator.start();
            }
        };
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        // The integer division happens before the float conversion, so a 301 px wide view gets
        // radius 150.
        radius = Math.min(width, height) / 2;
    }

    public void setStartPercent(float percent) {
        this.startPercent = percent;
    }

    public void startRipple() {
        if (!running) {
            running = true;

            expandAnimator = ValueAnimator.ofFloat(startPercent, 0.99f).setDuration(duration);
            expandAnimator.addUpdateListener(scaleListener);
            expandAnimator.addListener(animatorListener);
            fadeAnimator = ValueAnimator.ofFloat(1f, 0.88f, 0.1f).setDuration(duration);
            fadeAnimator.addUpdateListener(alphaListener);

            expandAnimator.start();
            fadeAnimator.start();
        }
    }

    /**
     * Works whether or not a ripple is running. Listeners are removed before cancel so the end
     * callback does not start a new cycle, and the invalidate clears the ring.
     */
    public void stopRipple() {
        running = false;

        if (expandAnimator != null) {
            expandAnimator.removeAllListeners();
            expandAnimator.removeAllUpdateListeners();

            expandAnimator.cancel();

            expandAnimator = null;
        }

        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.removeAllUpdateListeners();

            fadeAnimator.cancel();

            fadeAnimator = null;
        }

        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (running) {
            // The alpha fraction becomes a 0-255 value, so 0.88 gives 224. The ring is drawn
            // before the children, so it sits beneath them.
            int alphaInt = (int) (255f * rippleAlpha);
            ripplePaint.setColor(Color.argb(alphaInt, 255, 255, 255));
            canvas.drawCircle(width / 2, height / 2, radius * rippleScale, ripplePaint);
        }

        super.dispatchDraw(canvas);
    }
}
