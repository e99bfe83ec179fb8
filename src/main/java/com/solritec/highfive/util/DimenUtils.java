package com.solritec.highfive.util;

import android.content.Context;

/**
 * Dimension conversions.
 */
public class DimenUtils {

    /**
     * A dimension resource in whole pixels.
     */
    public static int getDimensionPixelSize(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * Pixels to sp, for TextView.setTextSize.
     */
    public static float pxToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
