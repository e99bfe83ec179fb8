// Stand-in for the image manager of com.jalletia.devring (returned by a_2.g()). Images from URLs are
// fetched with OkHttp on the io scheduler, images from files are read with BitmapFactory; both are
// decoded no larger than the screen, shaped by the load options (circle, rounded corners) and set on
// the ImageView on the main thread. A view shows the image of the last load asked for it.
package com.jalletia.devring.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.jalletia.devring.image.support.g;
import com.jalletia.devring.image.support.h;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ImageManager {

    private final OkHttpClient client = new OkHttpClient();
    /** The last load asked for each view; an older load that finishes later is not shown. */
    private final Map<ImageView, Object> lastLoad = new WeakHashMap<>();

    /** Loads the image at {@code url} into the view. */
    public void a(String url, final ImageView imageView, final h option) {
        final Object load = start(imageView, option);
        final DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        fetch(url, metrics).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                show(imageView, load, bitmap, option);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                show(imageView, load, null, option);
            }
        });
    }

    /** Loads the image file into the view. */
    public void a(File file, ImageView imageView) {
        a(file, imageView, null);
    }

    public void a(File file, ImageView imageView, h option) {
        Object load = start(imageView, option);
        Bitmap bitmap = file == null ? null
                : decode(file.getPath(), null, imageView.getResources().getDisplayMetrics());
        show(imageView, load, bitmap, option);
    }

    /** Fetches the image at {@code url} and hands it to the listener on the main thread. */
    public void a(Context context, String url, final g<Bitmap> listener) {
        fetch(url, context.getResources().getDisplayMetrics()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                listener.a(bitmap);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                listener.a(throwable);
            }
        });
    }

    private Observable<Bitmap> fetch(final String url, final DisplayMetrics metrics) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws IOException {
                Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    Bitmap bitmap = decode(null, body.bytes(), metrics);
                    if (bitmap == null) {
                        throw new IOException("Not an image: " + url);
                    }
                    return bitmap;
                } finally {
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Object start(ImageView imageView, h option) {
        Object load = new Object();
        lastLoad.put(imageView, load);
        if (option != null && option.getLoadingResId() != 0) {
            imageView.setImageResource(option.getLoadingResId());
        }
        return load;
    }

    private void show(ImageView imageView, Object load, Bitmap bitmap, h option) {
        if (lastLoad.get(imageView) != load) {
            return;
        }
        lastLoad.remove(imageView);
        if (bitmap == null) {
            if (option != null && option.getErrorResId() != 0) {
                imageView.setImageResource(option.getErrorResId());
            }
            return;
        }
        if (option != null && option.isCircle()) {
            bitmap = shape(bitmap, true, 0);
        } else if (option != null && option.getRoundRadius() > 0) {
            bitmap = shape(bitmap, false, option.getRoundRadius());
        }
        imageView.setImageBitmap(bitmap);
    }

    /** Decodes a file (path) or bytes, sampled down so that it is no larger than the screen. */
    private static Bitmap decode(String path, byte[] data, DisplayMetrics metrics) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (path != null) {
            BitmapFactory.decodeFile(path, options);
        } else {
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        int sample = 1;
        int maxWidth = Math.max(metrics.widthPixels, 1);
        int maxHeight = Math.max(metrics.heightPixels, 1);
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return path != null ? BitmapFactory.decodeFile(path, options)
                : BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** A circle cut from the middle of the bitmap, or the bitmap with rounded corners. */
    private static Bitmap shape(Bitmap source, boolean circle, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int size = Math.min(width, height);
        Bitmap out = circle ? Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (circle) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setTranslate(-(width - size) / 2f, -(height - size) / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        } else {
            paint.setShader(shader);
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        }
        return out;
    }
}
