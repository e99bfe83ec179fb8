// Stand-in for MPAndroidChart's ComponentBase (what axes, legend and description share), written from the
// callers in TodayStudyActivity: d(boolean) = setEnabled, c(float) = setTextSize (in dp).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    boolean enabled = true;
    float textSize = 10f;

    /** setEnabled */
    public void d(boolean enabled) {
        this.enabled = enabled;
    }

    /** setTextSize */
    public void c(float size) {
        this.textSize = size;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getTextSize() {
        return textSize;
    }
}
