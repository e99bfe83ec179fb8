// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart, written from its callers
// TodayStudyActivity and its _ViewBinding. It keeps what it is given and draws it plainly in onDraw: the
// grid background, the axes' lines, grid lines and labels (through their formatters), and each
// LineDataSet's line (straight or horizontal-bezier), fill, circles, icons and value labels.
// Obfuscated members: a(int, int) = animateXY, h() = notifyDataSetChanged.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Extends plain View rather than the library's ViewGroup-based chart classes and handles no touch
 * at all. The description and legend it hands out are never drawn, and animateXY and the touch,
 * drag and scale flags are only stored.
 */
public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final com.github.mikephil.charting.f.j viewPortHandler = new com.github.mikephil.charting.f.j();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private com.github.mikephil.charting.data.j data;
    /**
     * Starts on here, whereas the library's default is off, so the grey rectangle shows unless the
     * caller turns it off.
     */
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private int animationMillisX;
    private int animationMillisY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** animateXY: kept; the chart is drawn whole at once. */
    public void a(int durationMillisX, int durationMillisY) {
        animationMillisX = durationMillisX;
        animationMillisY = durationMillisY;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public com.github.mikephil.charting.data.j getData() {
        return data;
    }

    public void setData(com.github.mikephil.charting.data.j data) {
        this.data = data;
        invalidate();
    }

    /** notifyDataSetChanged */
    public void h() {
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        float valueTextSize = 0;
        if (data != null) {
            for (int s = 0; s < data.d(); s++) {
                if (!(data.a(s) instanceof LineDataSet)) {
                    continue;
                }
                LineDataSet set = (LineDataSet) data.a(s);
                for (Entry e : set.getValues()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
                valueTextSize = Math.max(valueTextSize, set.getValueTextSize());
            }
        }
        // With no entries this still draws the axes over a zero range, where the library shows its
        // no-data text when data is null.
        boolean empty = xMin > xMax;
        if (empty) {
            xMin = 0;
            xMax = 0;
            yMin = 0;
            yMax = 0;
        }
        float yRange = yMax - yMin == 0 ? 1 : yMax - yMin;
        float yAxisMin = yMin - yRange * 0.1f;
        float yAxisMax = yMax + yRange * 0.1f;
        xAxis.u = xMax;
        axisLeft.u = yAxisMax;
        axisRight.u = yAxisMax;

        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float xLabelSize = dp(xAxis.getTextSize());
        float labelRoom = xLabels ? xLabelSize * 1.6f : 0;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float side = dp(16);
        RectF content = new RectF(getPaddingLeft() + side,
                getPaddingTop() + dp(valueTextSize) * 1.4f + (bottom ? 0 : labelRoom),
                getWidth() - getPaddingRight() - side,
                getHeight() - getPaddingBottom() - dp(4) - (bottom ? labelRoom : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }

        float xSpan = xMax - xMin == 0 ? 1 : xMax - xMin;
        // x axis: grid lines and labels at each whole value
        paint.setStrokeWidth(dp(1));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(xLabelSize);
        if (xAxis.isEnabled() && !empty) {
            for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
                float px = content.left + (x - xMin) / xSpan * content.width();
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                }
                if (xLabels) {
                    paint.setColor(Color.BLACK);
                    paint.setStyle(Paint.Style.FILL);
                    float py = bottom ? content.bottom + xLabelSize * 1.3f : content.top - xLabelSize * 0.4f;
                    canvas.drawText(xAxis.getFormattedLabel(x), px, py, paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float py = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
        // Both y axes share one range built from every set, with six labels at evenly split values
        // inside the content area; the library ranges each axis from the sets bound to it, rounds
        // the label interval and by default puts labels outside the chart.
        drawYAxis(canvas, axisLeft, content, yAxisMin, yAxisMax, true);
        drawYAxis(canvas, axisRight, content, yAxisMin, yAxisMax, false);
        if (empty) {
            return;
        }

        float yAxisSpan = yAxisMax - yAxisMin;
        for (int s = 0; s < data.d(); s++) {
            if (!(data.a(s) instanceof LineDataSet)) {
                continue;
            }
            LineDataSet set = (LineDataSet) data.a(s);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            float[] px = new float[values.size()];
            float[] py = new float[values.size()];
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                px[i] = content.left + (values.get(i).getX() - xMin) / xSpan * content.width();
                py[i] = content.bottom - (values.get(i).getY() - yAxisMin) / yAxisSpan * content.height();
                if (i == 0) {
                    line.moveTo(px[i], py[i]);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = px[i - 1] + (px[i] - px[i - 1]) / 2;
                    line.cubicTo(mid, py[i - 1], mid, py[i], px[i], py[i]);
                } else {
                    line.lineTo(px[i], py[i]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px[px.length - 1], content.bottom);
                fill.lineTo(px[0], content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    // Fills with the line's own colour at alpha 85, whereas the library uses the
                    // set's separate fill colour.
                    paint.setColor(set.getColor());
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                    paint.setAlpha(255);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            // Circles and value labels are drawn for every entry regardless of the set's
            // draw-circles and draw-values settings, and without a formatter values print through
            // String.valueOf rather than the library's default formatter.
            for (int i = 0; i < values.size(); i++) {
                Entry entry = values.get(i);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px[i], py[i], dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px[i], py[i], dp(set.getCircleRadius()) / 2, paint);
                }
                if (set.isDrawIconsEnabled() && entry.getIcon() != null) {
                    Drawable icon = entry.getIcon();
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(16);
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(16);
                    icon.setBounds((int) px[i] - w / 2, (int) py[i] - h / 2, (int) px[i] + w / 2, (int) py[i] + h / 2);
                    icon.draw(canvas);
                }
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().a(entry.getY(), entry, s, viewPortHandler)
                        : String.valueOf(entry.getY());
                paint.setColor(set.getValueTextColor());
                canvas.drawText(text, px[i], py[i] - dp(set.getCircleRadius()) - dp(4), paint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF content, float min, float max, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp(1));
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
        int steps = 5;
        for (int i = 0; i <= steps; i++) {
            float value = min + (max - min) * i / steps;
            float py = content.bottom - content.height() * i / steps;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(Color.BLACK);
                canvas.drawText(axis.getFormattedLabel(value), left ? content.left + dp(2) : content.right - dp(2), py - dp(2), paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && min < 0 && max > 0) {
            paint.setColor(Color.GRAY);
            float py = content.bottom + min / (max - min) * content.height();
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float px = left ? content.left : content.right;
            canvas.drawLine(px, content.top, px, content.bottom, paint);
        }
    }
}
