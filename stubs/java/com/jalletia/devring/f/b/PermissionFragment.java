// Part of the stand-in for com.jalletia.devring's permission manager: a headless fragment that asks
// the system for the permissions it was given and reports each answer to the listener (granted → a,
// denied → b, or c when the system will no longer show the request), then removes itself.
package com.jalletia.devring.f.b;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private a_2 listener;
    private String[] permissions;

    void setRequest(a_2 listener, String[] permissions) {
        this.listener = listener;
        this.permissions = permissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // Recreated by the system without its request: nothing to ask for.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                listener.a(permissions[i]);
            } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                listener.b(permissions[i]);
            } else {
                listener.c(permissions[i]);
            }
        }
        listener = null;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
