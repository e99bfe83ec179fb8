// Stand-in for SimpleRatingBar's com.willy.ratingbar.BaseRatingBar, written from its callers
// SubMagazineDialog and its _ViewBinding (the view rb_difficulty is inflated as this class; setRating).
// A plain widget: five stars drawn as shapes, filled up to the rating kept (a part-filled star for a
// fraction), outlined beyond it.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class BaseRatingBar extends View {

    private static final int NUM_STARS = 5;

    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes reach only View: the library's BaseRatingBar reads its own ones, such as star
     * count, rating and drawables, which this stub ignores, so it always shows five fixed-colour
     * stars.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        filled.setStyle(Paint.Style.FILL);
        filled.setColor(Color.rgb(255, 193, 7));
        empty.setStyle(Paint.Style.STROKE);
        empty.setColor(Color.LTGRAY);
        empty.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
    }

    /**
     * Only this call changes the rating, because the stub handles no touches; the library's bar
     * also takes a rating by touch when it is touchable.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (getResources().getDisplayMetrics().density * 20);
        int w = resolveSize(star * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = Math.min(width / NUM_STARS, height);
        if (cell <= 0) {
            return;
        }
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            float cy = getPaddingTop() + height / 2;
            Path star = star(cx, cy, cell * 0.45f);
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(cx - cell / 2, cy - cell / 2, cx - cell / 2 + cell * part, cy + cell / 2);
                canvas.drawPath(star, filled);
                canvas.restore();
            }
            canvas.drawPath(star, empty);
        }
    }

    private static Path star(float cx, float cy, float r) {
        Path path = new Path();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
