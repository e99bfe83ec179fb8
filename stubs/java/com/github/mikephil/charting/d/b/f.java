// Stand-in for MPAndroidChart's ILineDataSet (obfuscated com.github.mikephil.charting.d.b.f), written from its
// caller TodayStudyActivity, where it is the element type of the list handed to LineData; LineDataSet
// implements it.
package com.github.mikephil.charting.d.b;

public interface f {
}
