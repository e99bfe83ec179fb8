package com.solritec.highfive.mvp.view.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView the user can zoom with two fingers and pan with one. The picture is first fitted
 * into the view by its scale type (fitCenter unless the layout says otherwise); the zoom and pan
 * are kept by a PhotoViewAttacher on top of that.
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
        if (pendingScaleType != null) {
            attacher.setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
        setOnTouchListener(attacher);
    }

    /**
     * The scale type chooses how the picture is fitted before any zoom; the view itself always
     * draws through the attacher's matrix.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher == null) {
            // Called from ImageView's constructor with the layout's value.
            pendingScaleType = scaleType;
        } else {
            attacher.setScaleType(scaleType);
        }
    }

    /**
     * A new picture (setImageBitmap and setImageResource end up here) starts unzoomed.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        attacher.update();
    }

    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }

    /**
     * The listener gets every touch on the view (down, move, up, ...) before it is read as a zoom
     * or a pan.
     */
    public void setTouchListener(PhotoViewAttacher.OnViewTouchListener listener) {
        attacher.setOnViewTouchListener(listener);
    }
}
