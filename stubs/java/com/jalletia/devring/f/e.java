// Stand-in for com.jalletia.devring.f.e, the framework's log helper, writing to android.util.Log.
package com.jalletia.devring.f;

import android.util.Log;

public class e {

    private static final String TAG = "DevRing";

    public static void b(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void a(String tag, Object... args) {
        StringBuilder message = new StringBuilder();
        for (Object arg : args) {
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(arg);
        }
        Log.d(tag, message.toString());
    }
}
