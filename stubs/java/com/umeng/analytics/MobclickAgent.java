// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent, written from its callers BaseActivity,
// WelcomeActivity and HighFiveVideo. The analytics service can't be had here: page calls do nothing and
// reported errors only go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void reportError(Context context, String error) {
        Log.w("MobclickAgent", "reportError: " + error);
    }
}
