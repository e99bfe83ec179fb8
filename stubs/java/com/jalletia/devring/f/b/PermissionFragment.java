// Part of the stand-in for com.jalletia.devring's permission manager: a headless fragment that asks
// the system for the permissions it was given and reports one answer for the request to the listener
// (all granted → a; else the first denied → b, or c when the system will no longer show the request),
// then removes itself.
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
        a_2 answer = listener;
        listener = null;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(permissions[i])) {
                    answer.b(permissions[i]);
                } else {
                    answer.c(permissions[i]);
                }
                break;
            }
            if (i == permissions.length - 1) {
                answer.a(permissions[i]);
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
