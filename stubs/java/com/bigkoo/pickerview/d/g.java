// Stand-in for Android-PickerView's OnTimeSelectListener (obfuscated com.bigkoo.pickerview.d.g), written
// from its callers DialogModule, AddChildActivity and EditInfoActivity: a(Date, View) receives the date
// picked.
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface g {
    void a(Date date, View v);
}
