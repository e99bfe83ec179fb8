package com.solritec.highfive.mvp.view.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Told after every zoom or pan of a PhotoView.
 */
public interface OnMatrixChangeListener {

    /**
     * @param rect   where the picture is now shown, in view coordinates
     * @param matrix the zoom and pan applied to the picture since it was fitted into the view: it
     *               maps a point of the fitted picture to where that point is shown now
     */
    void onMatrixChanged(RectF rect, Matrix matrix);
}
