/*
 * Blurs a bitmap with ScriptIntrinsicBlur and returns the bitmap that holds the result, or null if
 * RenderScript throws. The input is copied when recycleBitmap is false, widened from RGB_565 to
 * ARGB_8888 when needed, blurred from an input Allocation into an output Allocation, and copied
 * back. The finally block destroys each RenderScript object on both the success and failure paths.
 */
package com.solritec.highfive.mvp.view.widget.dialog.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

/**
 * Blurs a bitmap with RenderScript's intrinsic blur.
 */
final class RenderScriptBlur {

    private static final String TAG = RenderScriptBlur.class.getSimpleName();

    private RenderScriptBlur() {
    }

    public static Bitmap blur(Bitmap bitmap, int blurRadius, boolean recycleBitmap,Context context) {
        Bitmap blurredBitmap = bitmap;

        if (!recycleBitmap) {
            // With recycleBitmap false, the blur writes into a mutable copy and the caller's
            // bitmap keeps its pixels. With true, an ARGB_8888 input is overwritten and returned
            // as the same object.
            blurredBitmap = bitmap.copy(bitmap.getConfig(), true);
        }

        Bitmap rsBlurred = blurredBitmap;
        // The script works on U8_4 elements, which are four bytes per pixel, so a two-byte RGB_565
        // bitmap is blurred as an ARGB_8888 copy, and that copy is what gets returned.
        if (blurredBitmap.getConfig() == Bitmap.Config.RGB_565) {
            rsBlurred = toArgb8888(rsBlurred);
        }

        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur script = null;
        try {
            rs = RenderScript.create(context);
            input = Allocation.createFromBitmap(rs, rsBlurred, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25. A radius such as 30 throws
            // RSIllegalArgumentException, which is a subclass of RSRuntimeException, so the method
            // returns null.
            script.setRadius(blurRadius);
            script.setInput(input);
            script.forEach(output);
            output.copyTo(rsBlurred);
            return rsBlurred;
        } catch (RSRuntimeException rex) {
            Log.e(TAG, "RenderScript known error : https://code.google.com/p/android/issues/detail?id=71347 continue with the FastBlur approach.");
            // Callers receive null on any RenderScript failure and must handle that case
            // themselves.
            return null;
        } finally {
            if (script != null) {
                script.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (rs != null) {
                rs.destroy();
            }
        }
    }

    private static Bitmap toArgb8888(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
