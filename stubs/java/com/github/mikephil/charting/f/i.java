// Stand-in for MPAndroidChart's Utils (obfuscated com.github.mikephil.charting.f.i), written from its caller
// TodayStudyActivity: d() = getSDKInt.
package com.github.mikephil.charting.f;

import android.os.Build;

public final class i {

    public static int d() {
        return Build.VERSION.SDK_INT;
    }
}
