// Stand-in for MPAndroidChart's IValueFormatter (obfuscated com.github.mikephil.charting.b.f), written from
// its caller TodayStudyActivity: a(value, entry, dataSetIndex, viewPortHandler) = getFormattedValue.
package com.github.mikephil.charting.b;

public interface f {
    String a(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex,
             com.github.mikephil.charting.f.j viewPortHandler);
}
