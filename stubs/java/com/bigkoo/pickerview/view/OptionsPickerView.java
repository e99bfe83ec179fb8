// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (one-level options
// picker), written from its callers: DialogModule builds it (as the obfuscated view.b, which extends
// this class), a(List) sets the options, shown by each item's toString(), and l() reports the index
// selected to the OnOptionsSelectListener (com.bigkoo.pickerview.d.e).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final com.bigkoo.pickerview.d.e listener;
    private final NumberPicker options1;
    private List<?> items = Collections.emptyList();

    public OptionsPickerView(Context context, com.bigkoo.pickerview.d.e listener, int layoutRes,
                             com.bigkoo.pickerview.d.a_2 customListener, float lineSpacingMultiplier) {
        super(context, layoutRes, customListener, lineSpacingMultiplier);
        this.listener = listener;
        options1 = addWheel(null);
        options1.setWrapSelectorWheel(false);
        a(items);
    }

    /** setPicker */
    public void a(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        options1.setDisplayedValues(null);
        options1.setMinValue(0);
        options1.setMaxValue(Math.max(0, this.items.size() - 1));
        if (!this.items.isEmpty()) {
            String[] shown = new String[this.items.size()];
            for (int i = 0; i < shown.length; i++) {
                shown[i] = String.valueOf(this.items.get(i));
            }
            options1.setDisplayedValues(shown);
        }
        options1.setValue(0);
    }

    @Override
    public void l() {
        if (listener != null) {
            listener.onOptionsSelect(options1.getValue(), 0, 0, null);
        }
    }
}
