// Stand-in for the permission manager of com.jalletia.devring (returned by a_2.m()). Permissions
// all granted are reported at once through a(..), a single answer for the request; otherwise the
// missing ones are requested from the system by a headless PermissionFragment added to the activity.
package com.jalletia.devring.f.b;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class PermissionManager {

    private static final String FRAGMENT_TAG = "devring_permissions";

    public void a(Activity activity, a_2 listener, String... permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // One answer per request: the callers set up their screen in a(..).
            listener.a(permissions[0]);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.setRequest(listener, missing.toArray(new String[0]));
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }
}
