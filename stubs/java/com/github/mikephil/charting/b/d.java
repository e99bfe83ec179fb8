// Stand-in for MPAndroidChart's IAxisValueFormatter (obfuscated com.github.mikephil.charting.b.d), written
// from its caller TodayStudyActivity: a(value, axis) = getFormattedValue.
package com.github.mikephil.charting.b;

public interface d {
    String a(float value, com.github.mikephil.charting.components.a_2 axis);
}
