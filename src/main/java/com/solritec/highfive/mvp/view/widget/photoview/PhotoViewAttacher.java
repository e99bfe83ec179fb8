/*
 * PhotoView sends each new picture or size through update(), which fits the picture into
 * baseMatrix and clears suppMatrix, and each touch through onTouch(). A two-finger scale goes to
 * the ScaleGestureDetector and a one-finger move becomes a translate. Both change only suppMatrix
 * and then call checkAndApply(), which pulls the picture back over the fitted area. apply() builds
 * drawMatrix as baseMatrix then suppMatrix, hands it to the ImageView and tells the
 * OnMatrixChangeListener. The touch fields hold state between the events of one gesture.
 */
package com.solritec.highfive.mvp.view.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan for a PhotoView. The picture is drawn through baseMatrix (the picture fitted into
 * the view by the scale type) followed by suppMatrix (the user's zoom and pan). Two fingers zoom
 * between MIN_SCALE and MAX_SCALE around their midpoint; one finger pans. The zoomed picture is
 * kept over the fitted area, so at the smallest zoom a pan moves nothing.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /**
     * With a floor of 1 the picture is never shown smaller than its fitted size, which
     * checkAndApply relies on.
     */
    static final float MIN_SCALE = 1.0f;
    static final float MAX_SCALE = 3.0f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix rebuilt on each apply(); the ImageView gets this same instance every time.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Scratch buffer for getScale(), reused so a call allocates nothing.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private OnMatrixChangeListener matrixChangeListener;
    private OnViewTouchListener viewTouchListener;

    /**
     * -1 means no finger is tracked; a move then finds no pointer index and pans nothing.
     */
    private int activePointerId = -1;
    private float lastX, lastY;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // A bad factor would spread NaN or infinity into suppMatrix for good, so the event
                // is dropped.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = getScale();
                // Keep the result within the zoom range.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                // The factor is recomputed so the zoom lands on the clamped value: at zoom 2.5 a
                // factor of 1.6 would give 4, which clamps to 3, so 1.2 is applied.
                factor = target / scale;
                // Post-scaling works in view coordinates after the earlier zoom and pan, so the
                // point under the fingers' midpoint stays in place.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkAndApply();
                return true;
            }
        });
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // MATRIX is ignored because the view always draws through this matrix; an unchanged type
        // returns early, so it does not wipe the zoom.
        if (scaleType != null && scaleType != ImageView.ScaleType.MATRIX && scaleType != this.scaleType) {
            this.scaleType = scaleType;
            update();
        }
    }

    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        matrixChangeListener = listener;
    }

    public void setOnViewTouchListener(OnViewTouchListener listener) {
        viewTouchListener = listener;
    }

    /**
     * The current zoom, 1 when the picture is just fitted.
     */
    float getScale() {
        suppMatrix.getValues(values);
        // suppMatrix only ever gets uniform scales and translations, so its X scale entry is the
        // whole zoom.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Fits the picture into the view again and drops any zoom and pan. Runs when the picture or the
     * view size changes; does nothing before both are known.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        // The fitted area is the content box inside the padding.
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // Both are cleared before the early return, so a missing drawable or a zero size leaves no
        // old zoom behind.
        suppMatrix.reset();
        baseMatrix.reset();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF from = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF to = new RectF(0, 0, viewWidth, viewHeight);
        switch (scaleType) {
            case FIT_XY:
                baseMatrix.setRectToRect(from, to, Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                baseMatrix.setRectToRect(from, to, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                baseMatrix.setRectToRect(from, to, Matrix.ScaleToFit.END);
                break;
            case CENTER:
                // No scaling, just centred: a picture 400 px wide in a 300 px view is moved by -50
                // and cropped on both sides.
                baseMatrix.setTranslate((viewWidth - from.width()) / 2, (viewHeight - from.height()) / 2);
                break;
            case CENTER_CROP: {
                // The larger ratio makes the picture cover the view: a 200x100 picture in a
                // 300x300 view gets scale 3, becomes 600x300, and is moved by -150 across and 0
                // down.
                float scale = Math.max(viewWidth / from.width(), viewHeight / from.height());
                baseMatrix.setScale(scale, scale);
                baseMatrix.postTranslate((viewWidth - from.width() * scale) / 2, (viewHeight - from.height() * scale) / 2);
                break;
            }
            case CENTER_INSIDE:
                // CENTER_INSIDE only shrinks: a picture that already fits is centred at its own
                // size.
                if (from.width() <= viewWidth && from.height() <= viewHeight) {
                    baseMatrix.setTranslate((viewWidth - from.width()) / 2, (viewHeight - from.height()) / 2);
                } else {
                    baseMatrix.setRectToRect(from, to, Matrix.ScaleToFit.CENTER);
                }
                break;
            default:
                // FIT_CENTER and any other type fit the whole picture, centred, keeping its aspect
                // ratio.
                baseMatrix.setRectToRect(from, to, Matrix.ScaleToFit.CENTER);
                break;
        }
        apply();
    }

    /**
     * Every touch goes to the OnViewTouchListener first, then to the zoom and pan.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (viewTouchListener != null) {
            viewTouchListener.onViewTouch(event);
        }
        // Without a picture the touch is still consumed and the listener has still seen it, but
        // nothing moves.
        if (imageView.getDrawable() == null) {
            return true;
        }
        // The detector sees every event first, so isInProgress() below is current for this move.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                // Only a lone finger pans. lastX and lastY still follow it during a pinch, so the
                // first pan move afterwards starts without a jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    suppMatrix.postTranslate(x - lastX, y - lastY);
                    checkAndApply();
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // When the panning finger lifts, carry on with another one.
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    // The tracked finger passes to pointer 0 or 1, whichever is not lifting. Its
                    // position becomes the new start, so the next delta is measured from there.
                    int other = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(other);
                    lastX = event.getX(other);
                    lastY = event.getY(other);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }
        return true;
    }

    /**
     * Moves the zoomed picture back over the fitted area where it has been pulled past an edge.
     */
    private void checkAndApply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        // fitted is the picture after baseMatrix alone; shown is the same rectangle after
        // suppMatrix too. Both are in view coordinates.
        RectF fitted = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        baseMatrix.mapRect(fitted);
        RectF shown = new RectF(fitted);
        suppMatrix.mapRect(shown);
        float dx = 0, dy = 0;
        // As the zoom is at least 1, shown is at least as large as fitted, so an edge pulled
        // inside is moved back. For example, fitted 0..300 at zoom 2 is 600 wide; panned to left
        // 50, it gets dx -50 and returns to 0..600. At zoom 1 any pan is undone in full.
        if (shown.left > fitted.left) {
            dx = fitted.left - shown.left;
        } else if (shown.right < fitted.right) {
            dx = fitted.right - shown.right;
        }
        if (shown.top > fitted.top) {
            dy = fitted.top - shown.top;
        } else if (shown.bottom < fitted.bottom) {
            dy = fitted.bottom - shown.bottom;
        }
        // The correction comes after the move, so the clamp holds after both zoom and pan.
        suppMatrix.postTranslate(dx, dy);
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
        if (matrixChangeListener != null) {
            Drawable drawable = imageView.getDrawable();
            // displayRect is the picture's own bounds mapped through drawMatrix. The listener gets
            // copies because both fields are reused on the next apply.
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            matrixChangeListener.onMatrixChanged(new RectF(displayRect), new Matrix(suppMatrix));
        }
    }

    /**
     * Gets each raw touch of the view.
     */
    public interface OnViewTouchListener {
        void onViewTouch(MotionEvent event);
    }
}
