// Stand-in for MPAndroidChart's LineData (obfuscated com.github.mikephil.charting.data.j), written from its
// caller TodayStudyActivity: new j(dataSets), d() = getDataSetCount, a(int) = getDataSetByIndex,
// b() = notifyDataChanged.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class j {

    private final List<com.github.mikephil.charting.d.b.f> dataSets;

    public j(List<com.github.mikephil.charting.d.b.f> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<com.github.mikephil.charting.d.b.f>();
    }

    /** getDataSetCount */
    public int d() {
        return dataSets.size();
    }

    /** getDataSetByIndex */
    public com.github.mikephil.charting.d.b.f a(int index) {
        return dataSets.get(index);
    }

    /** notifyDataChanged: nothing is cached, the chart reads the sets each time it draws. */
    public void b() {
    }

    public List<com.github.mikephil.charting.d.b.f> getDataSets() {
        return dataSets;
    }
}
