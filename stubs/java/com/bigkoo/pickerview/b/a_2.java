// Stand-in for Android-PickerView's OptionsPickerBuilder (obfuscated com.bigkoo.pickerview.b.a_2), written
// from its caller DialogModule: a(int, CustomListener) = setLayoutRes, a(float) = setLineSpacingMultiplier,
// a(boolean) = isDialog, a() = build, giving a view.b.
package com.bigkoo.pickerview.b;

import android.content.Context;

public class a_2 {

    private final Context context;
    private final com.bigkoo.pickerview.d.e listener;
    private int layoutRes;
    private com.bigkoo.pickerview.d.a_2 customListener;
    private float lineSpacingMultiplier = 1.6f;
    private boolean isDialog;

    public a_2(Context context, com.bigkoo.pickerview.d.e listener) {
        this.context = context;
        this.listener = listener;
    }

    public a_2 a(int layoutRes, com.bigkoo.pickerview.d.a_2 customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public a_2 a(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** isDialog: the picker is always shown as a dialog here. */
    public a_2 a(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public com.bigkoo.pickerview.view.b a() {
        return new com.bigkoo.pickerview.view.b(context, listener, layoutRes, customListener, lineSpacingMultiplier);
    }
}
