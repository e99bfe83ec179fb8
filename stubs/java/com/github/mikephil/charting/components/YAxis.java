// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis, written from its caller
// TodayStudyActivity: e(boolean) = setDrawZeroLine, plus what AxisBase (a_2) gives.
package com.github.mikephil.charting.components;

public class YAxis extends a_2 {

    boolean drawZeroLine;

    /** setDrawZeroLine */
    public void e(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }
}
