// Stand-in for Android-PickerView's OnOptionsSelectListener under its obfuscated name
// com.bigkoo.pickerview.d.e, written from its callers: DialogModule casts the activity to it, and the
// activities implement it through com.bigkoo.pickerview.listener.OnOptionsSelectListener, which extends it.
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
