// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend, written from its caller
// TodayStudyActivity (getLegend().d(false) = setEnabled). The legend is kept, not drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
