// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet, written from its caller
// TodayStudyActivity, which styles it as MPAndroidChart's line chart sample does. Obfuscated setters:
// a(List) = setValues, a(boolean) = setDrawIcons, b(int) = setColor, c(float) = setCircleRadius,
// g(int) = setCircleColor, d(float) = setLineWidth, c(boolean) = setDrawCircleHole, a(Mode) = setMode,
// a(IValueFormatter) = setValueFormatter, c(int) = setCircleHoleColor, a(float) = setValueTextSize,
// b(boolean) = setDrawFilled, a(Drawable) = setFillDrawable. Sizes are in dp.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one chart line's points and style in plain fields that setters store and getters return.
 */
public class LineDataSet implements com.github.mikephil.charting.d.b.f {

    public enum Mode {
        /**
         * Only two line modes exist here, while the library also has STEPPED and CUBIC_BEZIER.
         */
        LINEAR, HORIZONTAL_BEZIER
    }

    private List<Entry> values;
    private final String label;
    private boolean drawIcons = true;
    private int color = Color.rgb(140, 234, 255);
    private float circleRadius = 8f;
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private boolean drawCircleHole = true;
    private int circleHoleColor = Color.WHITE;
    private Mode mode = Mode.LINEAR;
    private com.github.mikephil.charting.b.f valueFormatter;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private boolean drawFilled;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values != null ? values : new ArrayList<Entry>();
        this.label = label;
    }

    /** setValues */
    public void a(List<Entry> values) {
        // Only swaps the list, while the library also recalculates the set's minimum and maximum
        // values.
        this.values = values != null ? values : new ArrayList<Entry>();
    }

    /** setDrawIcons */
    public void a(boolean enabled) {
        drawIcons = enabled;
    }

    /** setColor */
    public void b(int color) {
        this.color = color;
    }

    /** setCircleRadius */
    public void c(float radius) {
        // Stored as given, while the library converts dp to pixels and ignores radii below 1.
        circleRadius = radius;
    }

    /** setCircleColor */
    public void g(int color) {
        circleColor = color;
    }

    /** setLineWidth */
    public void d(float width) {
        lineWidth = width;
    }

    /** setDrawCircleHole */
    public void c(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** setMode */
    public void a(Mode mode) {
        this.mode = mode;
    }

    /** setValueFormatter */
    public void a(com.github.mikephil.charting.b.f formatter) {
        valueFormatter = formatter;
    }

    /** setCircleHoleColor */
    public void c(int color) {
        circleHoleColor = color;
    }

    /** setValueTextSize */
    public void a(float size) {
        valueTextSize = size;
    }

    /** setDrawFilled */
    public void b(boolean filled) {
        drawFilled = filled;
    }

    /** setFillDrawable */
    public void a(Drawable drawable) {
        fillDrawable = drawable;
    }

    public List<Entry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public int getColor() {
        return color;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public Mode getMode() {
        return mode;
    }

    public com.github.mikephil.charting.b.f getValueFormatter() {
        return valueFormatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }
}
