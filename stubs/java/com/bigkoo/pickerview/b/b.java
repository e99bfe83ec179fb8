// Stand-in for Android-PickerView's TimePickerBuilder (obfuscated com.bigkoo.pickerview.b.b), written from
// its caller DialogModule: a(int, CustomListener) = setLayoutRes, a(Calendar) = setDate,
// a(Calendar, Calendar) = setRangDate, a(boolean[]) = setType, a(String x6) = setLabel,
// b(boolean) = isCenterLabel, a(float) = setLineSpacingMultiplier, a(boolean) = isDialog, a() = build,
// giving a view.c.
package com.bigkoo.pickerview.b;

import android.content.Context;

import java.util.Calendar;

public class b {

    private final Context context;
    private final com.bigkoo.pickerview.d.g listener;
    private int layoutRes;
    private com.bigkoo.pickerview.d.a_2 customListener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private boolean[] type;
    private String[] labels;
    private boolean centerLabel = true;
    private float lineSpacingMultiplier = 1.6f;
    private boolean isDialog;

    public b(Context context, com.bigkoo.pickerview.d.g listener) {
        this.context = context;
        this.listener = listener;
    }

    public b a(int layoutRes, com.bigkoo.pickerview.d.a_2 customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public b a(Calendar date) {
        this.date = date;
        return this;
    }

    public b a(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public b a(boolean[] type) {
        this.type = type;
        return this;
    }

    public b a(String year, String month, String day, String hours, String minutes, String seconds) {
        this.labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** isCenterLabel: labels stand beside their wheels either way here. */
    public b b(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public b a(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** isDialog: the picker is always shown as a dialog here. */
    public b a(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public com.bigkoo.pickerview.view.c a() {
        return new com.bigkoo.pickerview.view.c(context, listener, layoutRes, customListener, lineSpacingMultiplier,
                date, startDate, endDate, type, labels);
    }
}
