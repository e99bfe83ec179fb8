// Stand-in for com.jalletia.devring.f.c.b, the framework's toast helper: shows a short Toast of the
// text or string resource, on the main thread.
package com.jalletia.devring.f.c;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalletia.devring.a_2;

public class b {

    public static void a(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(a_2.n(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(a_2.n(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void a(int resId) {
        a(a_2.n().getText(resId));
    }
}
