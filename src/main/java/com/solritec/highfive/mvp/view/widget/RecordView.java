/*
 * Draws a record button: a shadowed circle with a microphone bitmap centred on it. While
 * recording, the circle changes colour and ten rounded bars around the microphone pulse.
 * startRecording picks random bar heights and starts a 0→1→0 ValueAnimator; its updates store
 * animatedFraction and invalidate. When that animator ends, its listener picks new heights and
 * starts a fresh one, so the pulse loops until stopRecording or detachment strips the listeners
 * and cancels it. onSizeChanged lays out the bar rectangles, and onDraw only moves each bar's top
 * edge.
 */
package com.solritec.highfive.mvp.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solritec.highfive.R;
import com.solritec.highfive.util.DimenUtils;

public class RecordView extends View {

    int viewWidth;
    int viewHeight;

    Bitmap micIcon;
    int micWidth;
    int micHeight;

    Rect micBounds;

    int circleRadius;

    int barWidth;
    int barMaxHeight;

    int barHorizontalOffset;
    int barVerticalOffset;

    int baseY;

    /**
     * Random extra height per bar, in [0, barMaxHeight), refreshed at the start of each pulse;
     * indices match bars.
     */
    int[] barHeights;
    int[] auxBuffer;

    /**
     * Ten bars: five stepped in from the left edge and five mirrored from the right. Each is
     * barWidth wide with a barWidth gap, and their bottoms stay at baseY.
     */
    RectF[] bars;

    Paint circlePaint;
    Paint barPaint;

    RectF viewBounds;

    int recordingColor;
    int idleColor;

    int accentColor;

    ValueAnimator.AnimatorUpdateListener updateListener;
    Animator.AnimatorListener animatorListener;

    ValueAnimator animator;

    int duration = 500;

    /**
     * Latest pulse value from the animator, going 0 to 1 and back; onDraw scales barHeights by it.
     */
    float animatedFraction;

    boolean recording;

    int shadowRadius;
    int shadowColor;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context);
    }

    private void initialize(Context context) {
        micIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_micro);
        recordingColor = context.getResources().getColor(R.color.yellow);
        idleColor = context.getResources().getColor(R.color.blue_country_code);
        accentColor = context.getResources().getColor(R.color.orange2);

        micWidth = DimenUtils.getDimensionPixelSize(context, R.dimen.recordview_micro_width);
        micHeight = DimenUtils.getDimensionPixelSize(context, R.dimen.recordview_micro_height);
        barWidth = DimenUtils.getDimensionPixelSize(context, R.dimen.recordview_bar_width);
        barMaxHeight = DimenUtils.getDimensionPixelSize(context, R.dimen.recordview_bar_height);
        barHorizontalOffset = DimenUtils.getDimensionPixelSize(context, R.dimen.recordview_bar_horizontal_offset);
        barVerticalOffset = DimenUtils.getDimensionPixelSize(context, R.dimen.recordview_bar_vertical_offset);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(idleColor);
        shadowRadius = 10;
        shadowColor = 0x40000000;

        // Shadow layers need software rendering
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The shadow has radius 10 and no offset, so it surrounds the circle evenly; onSizeChanged
        // shrinks the circle radius by the same 10 px, leaving room for it.
        circlePaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(accentColor);

        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animatedFraction = (float) valueAnimator.getAnimatedValue();

                invalidate();
            }
        };

        // Restart the bar animation with new random heights each time it ends
        animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                randomizeBars();

                // A new animator is built carrying the same listener, which keeps the loop going.
                // stopRecording and onDetachedFromWindow remove listeners before cancelling,
                // because a cancel also fires onAnimationEnd and would otherwise restart the loop.
                animator = ValueAnimator.ofFloat(0, 1, 0).setDuration(duration);
                animator.addUpdateListener(updateListener);
                animator.addListener(animatorListener);
                animator.start();
            }
        };

        // Sized to match the ten bars built in onSizeChanged.
        barHeights = new int[10];
        auxBuffer = new int[3];
    }

    private void randomizeBars() {
        for (int i = 0; i < barHeights.length; i++) {
            barHeights[i] = (int) (barMaxHeight * Math.random());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        micBounds = new Rect(viewWidth / 2 - micWidth / 2,
                viewHeight / 2 - micHeight / 2,
                viewWidth / 2 + micWidth / 2,
                viewHeight / 2 + micHeight / 2);

        viewBounds = new RectF(0, 0, viewWidth, viewHeight);

        circleRadius = viewWidth / 2 - 10;

        // All bars share a baseline that sits barVerticalOffset below the vertical centre.
        baseY = viewHeight / 2 + barVerticalOffset;

        bars = new RectF[10];
        // Left bars start at barHorizontalOffset and step by two bar widths. For example, with
        // offset 20 and width 4 they span 20-24, 28-32, and so on up to 52-56. Every bar starts
        // with zero height, because top equals bottom.
        bars[0] = new RectF(barHorizontalOffset,
                baseY,
                barHorizontalOffset + barWidth,
                baseY);
        bars[1] = new RectF(barHorizontalOffset + barWidth * 2,
                baseY,
                barHorizontalOffset + barWidth * 3,
                baseY);
        bars[2] = new RectF(barHorizontalOffset + barWidth * 4,
                baseY,
                barHorizontalOffset + barWidth * 5,
                baseY);
        bars[3] = new RectF(barHorizontalOffset + barWidth * 6,
                baseY,
                barHorizontalOffset + barWidth * 7,
                baseY);
        bars[4] = new RectF(barHorizontalOffset + barWidth * 8,
                baseY,
                barHorizontalOffset + barWidth * 9,
                baseY);

        // Right bars mirror the left ones from the right edge, so bars[5] is the outermost on the
        // right and bars[9] the innermost.
        bars[5] = new RectF(viewWidth - barHorizontalOffset - barWidth,
                baseY,
                viewWidth - barHorizontalOffset,
                baseY);
        bars[6] = new RectF(viewWidth - barHorizontalOffset - barWidth * 3,
                baseY,
                viewWidth - barHorizontalOffset - barWidth * 2,
                baseY);
        bars[7] = new RectF(viewWidth - barHorizontalOffset - barWidth * 5,
                baseY,
                viewWidth - barHorizontalOffset - barWidth * 4,
                baseY);
        bars[8] = new RectF(viewWidth - barHorizontalOffset - barWidth * 7,
                baseY,
                viewWidth - barHorizontalOffset - barWidth * 6,
                baseY);
        bars[9] = new RectF(viewWidth - barHorizontalOffset - barWidth * 9,
                baseY,
                viewWidth - barHorizontalOffset - barWidth * 8,
                baseY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (recording) {
            circlePaint.setColor(recordingColor);

            canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, circlePaint);

            for (int i = 0; i < bars.length; i++) {
                // Bars 0, 2, 4, 5 and 9 start at a third of the maximum height and grow as the
                // pulse rises, capped at full height. The other bars start at full height and
                // shrink, so neighbours move in opposite directions. For example, with
                // barMaxHeight 60, barHeights[i] 50 and fraction 1, a growing bar's top is
                // baseY-70, clamped to baseY-60, while a shrinking bar's top is baseY-10.
                if (i == 0 || i == 2 || i == 4 || i == 5 || i == 9) {
                    float finalTop = baseY - barMaxHeight / 3 - barHeights[i] * animatedFraction;

                    if (finalTop < baseY - barMaxHeight) {
                        finalTop = baseY - barMaxHeight;
                    }

                    bars[i].top = finalTop;
                } else {
                    bars[i].top = baseY - barMaxHeight + barHeights[i] * animatedFraction;
                }

                canvas.drawRoundRect(bars[i], 30, 30, barPaint);
            }
        } else {
            circlePaint.setColor(idleColor);

            canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, circlePaint);
        }

        // Drawn last, over the circle and any bars, scaled into micBounds.
        canvas.drawBitmap(micIcon, null, micBounds, null);
    }

    /**
     * Ends the loop when the view leaves the window; listeners go first so the cancel cannot
     * schedule a new animator.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();

            animator.cancel();

            animator = null;
        }
    }

    /**
     * Any running animator is stripped of listeners and cancelled before the new one starts, so
     * repeated calls do not leave two loops invalidating the view.
     */
    public void startRecording() {
        recording = true;

        randomizeBars();

        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();

            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0, 1, 0).setDuration(duration);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        animator.start();

        invalidate();
    }

    /**
     * The animator is cancelled but the field keeps it, unlike on detach; the invalidate redraws
     * the idle colour with no bars.
     */
    public void stopRecording() {
        recording = false;

        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();

            animator.cancel();
        }

        invalidate();
    }

}
