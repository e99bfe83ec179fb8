// Stand-in for MPAndroidChart's ViewPortHandler (obfuscated com.github.mikephil.charting.f.j), written from
// its caller TodayStudyActivity, where it is a parameter type of the value formatter only.
package com.github.mikephil.charting.f;

public class j {
}
