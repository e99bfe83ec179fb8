// Stand-in for Android-PickerView's CustomListener (obfuscated com.bigkoo.pickerview.d.a_2), written from
// its caller DialogModule: a(View) receives the app's own picker layout once it is inflated, so the app
// can wire its confirm / cancel buttons.
package com.bigkoo.pickerview.d;

import android.view.View;

public interface a_2 {
    void a(View v);
}
