// Stand-in for MPAndroidChart's AxisBase (obfuscated com.github.mikephil.charting.components.a_2), written
// from its callers in TodayStudyActivity: a(boolean) = setDrawGridLines, b(boolean) = setDrawAxisLine,
// c(boolean) = setDrawLabels, a(IAxisValueFormatter) = setValueFormatter, and the public field u
// (mAxisMaximum), which the chart sets to the largest value on the axis when it draws.
package com.github.mikephil.charting.components;

public abstract class a_2 extends ComponentBase {

    /** mAxisMaximum */
    public float u;

    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    boolean drawLabels = true;
    com.github.mikephil.charting.b.d valueFormatter;

    /** setDrawGridLines */
    public void a(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setDrawAxisLine */
    public void b(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** setDrawLabels */
    public void c(boolean enabled) {
        drawLabels = enabled;
    }

    /** setValueFormatter */
    public void a(com.github.mikephil.charting.b.d formatter) {
        valueFormatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** The label for value: the formatter's when there is one. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.a(value, this);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
