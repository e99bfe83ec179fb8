// Stand-in for Android-PickerView's BasePickerView (the part its views share), written from the callers
// of view.b / view.OptionsPickerView and view.c (DialogModule and the activities): d() shows, f()
// dismisses, j() gives the android.app.Dialog, l() reports the current selection. The dialog holds the
// app's own layout (handed to the CustomListener so it can wire its buttons) with the wheels, plain
// NumberPickers, below it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout wheels;
    protected final float lineSpacingMultiplier;

    protected BasePickerView(Context context, int layoutRes, com.bigkoo.pickerview.d.a_2 customListener,
                             float lineSpacingMultiplier) {
        this.context = context;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        View custom = null;
        if (layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
        }
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        if (custom != null && customListener != null) {
            customListener.a(custom);
        }
    }

    /** Adds one wheel (and its label, when there is one) to the row. */
    protected NumberPicker addWheel(String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(Color.BLACK);
            wheels.addView(text);
        }
        return picker;
    }

    /** show */
    public void d() {
        dialog.show();
    }

    /** dismiss */
    public void f() {
        dialog.dismiss();
    }

    /** getDialog */
    public Dialog j() {
        return dialog;
    }

    /** returnData: hands the current selection to the listener. */
    public abstract void l();
}
