// Stand-in for com.jalletia.devring.g.k, the framework's system-type helper: a(activity) opens the
// app's settings page, where its permissions are granted, for result with request code 123.
package com.jalletia.devring.g;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class k {

    public static void a(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 123);
    }
}
