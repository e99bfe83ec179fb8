// Stand-in for Android-PickerView's TimePickerView (obfuscated com.bigkoo.pickerview.view.c), written from
// its callers DialogModule, DatePickerFactory, AddChildActivity and EditInfoActivity: one wheel per unit
// the type array turns on (year, month, day, hour, minute, second), kept inside the range, starting at
// the date given; l() hands the date picked to the OnTimeSelectListener (com.bigkoo.pickerview.d.g).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Turns each unit the type array enables into a plain NumberPicker in a dialog and clamps each
 * unit to the range given the units before it. Unlike the library's wheel views, the line-spacing
 * multiplier passed in is stored by the base class but never applied to the wheels.
 */
public class c extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final com.bigkoo.pickerview.d.g listener;
    private final int[] value;
    private final int[] start;
    private final int[] end;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public c(Context context, com.bigkoo.pickerview.d.g listener, int layoutRes,
             com.bigkoo.pickerview.d.a_2 customListener, float lineSpacingMultiplier, Calendar date,
             Calendar startDate, Calendar endDate, boolean[] type, String[] labels) {
        super(context, layoutRes, customListener, lineSpacingMultiplier);
        this.listener = listener;
        Calendar first = startDate;
        if (first == null) {
            first = Calendar.getInstance();
            first.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar last = endDate;
        if (last == null) {
            last = Calendar.getInstance();
            last.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = units(first);
        end = units(last);
        value = units(date != null ? date : Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            boolean shown = type == null ? i < 3 : (i < type.length && type[i]);
            if (shown) {
                final int unit = i;
                pickers[i] = addWheel(labels != null && i < labels.length ? labels[i] : null);
                pickers[i].setWrapSelectorWheel(false);
                pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        value[unit] = newVal;
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    private static int[] units(Calendar cal) {
        int[] u = new int[6];
        for (int i = 0; i < 6; i++) {
            u[i] = cal.get(FIELDS[i]);
        }
        u[1] += 1; // months shown 1-12
        return u;
    }

    /** Keeps each unit inside the range, given the units before it. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            switch (i) {
                case 0:
                    min = start[0];
                    max = end[0];
                    break;
                case 1:
                    min = 1;
                    max = 12;
                    break;
                case 2:
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set(value[0], value[1] - 1, 1);
                    min = 1;
                    max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            if (atStart) {
                min = Math.max(min, start[i]);
            }
            if (atEnd) {
                max = Math.min(max, end[i]);
            }
            if (max < min) {
                max = min;
            }
            value[i] = Math.min(max, Math.max(min, value[i]));
            atStart = atStart && value[i] == start[i];
            atEnd = atEnd && value[i] == end[i];
            NumberPicker picker = pickers[i];
            if (picker != null) {
                if (min > picker.getMaxValue()) {
                    picker.setMaxValue(max);
                    picker.setMinValue(min);
                } else {
                    picker.setMinValue(min);
                    picker.setMaxValue(max);
                }
                picker.setValue(value[i]);
            }
        }
    }

    @Override
    public void l() {
        if (listener != null) {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
            listener.a(cal.getTime(), null);
        }
    }
}
