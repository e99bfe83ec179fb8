// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description, written from its caller
// TodayStudyActivity (getDescription().d(false) = setEnabled). It has no text here, so nothing is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
