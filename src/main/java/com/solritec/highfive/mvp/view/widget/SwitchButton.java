/*
 * Draws a pill-shaped track coloured by state with a white thumb at one end, and keeps the checked
 * flag as its only state. A click goes through toggle, which calls setChecked, and then to the
 * listener with the new value.
 */
package com.solritec.highfive.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.solritec.highfive.R;

/**
 * On/off switch of the user centre (sbtn_open_audio): a rounded track with a round thumb. A tap
 * toggles it and tells the listener; setChecked only shows a state (the screen sets it from the
 * stored profile) and tells no one.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling first means the listener receives the state after the change.
                toggle();
                if (listener != null) {
                    listener.onCheckedChanged(SwitchButton.this, checked);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // An equal value skips the redraw.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 52 by 30 dp, which resolveSize keeps unless the parent gives an
        // exact or smaller size; at density 2 that is 104 by 60 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(getResources().getColor(checked ? R.color.theme_blue : R.color.gray_a));
        // A corner radius of half the height makes both ends semicircles.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The radius is 0.4 of the height, leaving a gap of h/10; for h = 60 that is radius 24 and
        // a 6 px gap.
        float radius = h / 2 - h / 10;
        // The thumb centre is h/2 from the left edge when off and h/2 from the right edge when on,
        // e.g. 30 or w - 30 for h = 60.
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, radius, paint);
    }
}
