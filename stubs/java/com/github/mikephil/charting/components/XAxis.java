// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis, written from its caller
// TodayStudyActivity: a(XAxisPosition) = setPosition, plus what AxisBase (a_2) gives.
package com.github.mikephil.charting.components;

public class XAxis extends a_2 {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    XAxisPosition position = XAxisPosition.TOP;

    /** setPosition */
    public void a(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
