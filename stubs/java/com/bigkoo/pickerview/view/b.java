// Stand-in for Android-PickerView's OptionsPickerView under its obfuscated name com.bigkoo.pickerview.view.b,
// written from its callers (DialogModule, CountryCodePickerFactory, the activities and their injectors).
// It is the same type as view.OptionsPickerView (it extends it), so ForgetPwdActivity's
// OptionsPickerView field takes it.
package com.bigkoo.pickerview.view;

import android.content.Context;

public class b extends OptionsPickerView {

    public b(Context context, com.bigkoo.pickerview.d.e listener, int layoutRes,
             com.bigkoo.pickerview.d.a_2 customListener, float lineSpacingMultiplier) {
        super(context, listener, layoutRes, customListener, lineSpacingMultiplier);
    }
}
