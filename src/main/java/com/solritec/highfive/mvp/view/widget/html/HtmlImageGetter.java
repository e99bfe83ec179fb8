/*
 * Supplies images for Html.fromHtml as placeholder drawables that are filled in later. getDrawable
 * returns an empty ScaledBitmapDrawable at once and starts a load through a_2.g().a(...). When the
 * callback's a(Bitmap) runs, the bitmap is scaled to the display width and stored in the drawable
 * with matching bounds, and the TextView's text is set again so the layout uses the new size.
 */
package com.solritec.highfive.mvp.view.widget.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.jalletia.devring.image.support.g;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 使Html文本既能显示图片又能点击链接
 */
public class HtmlImageGetter implements Html.ImageGetter{
    TextView textView;
    int containerWidth;
    private List<Bitmap> bitmaps;

    public HtmlImageGetter(TextView target, Context context) {
        this.textView = target;

        // The scaling target is the full display width in pixels, not the TextView's measured
        // width.
        containerWidth = context.getResources().getDisplayMetrics().widthPixels;
        bitmaps = new ArrayList<>();
    }

    @Override
    public Drawable getDrawable(String source) {

        final ScaledBitmapDrawable drawable = new ScaledBitmapDrawable();

        com.jalletia.devring.a_2.g().a(textView.getContext(), source, new g<Bitmap>() {
            @Override
            public void a(Bitmap resource) {
                Matrix matrix = new Matrix();
                // Scales uniformly so that the width matches containerWidth. For example, a
                // 540x300 image on a 1080-pixel-wide display gets scale 2.0 and becomes 1080x600.
                float scale = (float) containerWidth / resource.getWidth();
                matrix.postScale(scale, scale);

                final Bitmap scaledBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, false);
                bitmaps.add(scaledBitmap);

                drawable.bitmap = scaledBitmap;
                drawable.setBounds(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());

                textView.invalidate();
                // Setting the same text again rebuilds the layout, which then reads the drawable's
                // new bounds. Until this happens the drawable has zero-size bounds and takes up no
                // space.
                textView.setText(textView.getText());
            }

            @Override
            public void a(Throwable errorDrawable) {

            }
        });
        return drawable;
    }

    public class ScaledBitmapDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the load callback has assigned bitmap.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
