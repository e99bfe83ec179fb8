package com.solritec.highfive.mvp.view.widget.dialog.blur;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Dialog that lies over a blurred picture of its screen while it shows. The picture is the
 * activity's window drawn at a quarter size and blurred by RenderScriptBlur; when RenderScript
 * fails there is no picture and only the dim (isDimBackground) remains.
 */
public abstract class CustomDialogFragment extends DialogFragment {

    private static final int BLUR_RADIUS = 8;
    private static final float DOWN_SCALE = 0.25f;

    ImageView blurView;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(getGravity());
            if (isDimBackground()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        if (shouldBlurBackground()) {
            addBlurView();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        removeBlurView();
    }

    private void addBlurView() {
        if (blurView != null || getActivity() == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        int width = (int) (decorView.getWidth() * DOWN_SCALE);
        int height = (int) (decorView.getHeight() * DOWN_SCALE);
        if (width == 0 || height == 0) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.scale(DOWN_SCALE, DOWN_SCALE);
        decorView.draw(canvas);
        Bitmap blurred = RenderScriptBlur.blur(picture, BLUR_RADIUS, true, getActivity());
        if (blurred == null) {
            return;
        }
        blurView = new ImageView(getActivity());
        blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurView.setImageBitmap(blurred);
        decorView.addView(blurView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeBlurView() {
        if (blurView != null) {
            ViewGroup parent = (ViewGroup) blurView.getParent();
            if (parent != null) {
                parent.removeView(blurView);
            }
            blurView = null;
        }
    }

    /**
     * Whether the screen behind is blurred; true unless a subclass says otherwise.
     */
    protected boolean shouldBlurBackground() {
        return true;
    }

    /**
     * Whether the screen behind is dimmed as well.
     */
    protected abstract boolean isDimBackground();

    /**
     * The dialog window's gravity.
     */
    protected abstract int getGravity();
}
