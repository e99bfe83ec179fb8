// Stand-in for com.jalletia.devring.g.g, the framework's keyboard helper. a(activity, event, views..)
// hides the soft keyboard when a touch goes down outside the focused EditText and outside the given
// views. a(activity, scrollView, fullScreen) makes a full-screen (transparent status bar) layout
// shrink to the space the soft keyboard leaves, as adjustResize does in windowed layouts.
package com.jalletia.devring.g;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class g {

    public static boolean a(Activity activity, MotionEvent event, View... notHide) {
        if (event == null || event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        View focus = activity.getCurrentFocus();
        if (!(focus instanceof EditText) || isTouchInside(focus, event)) {
            return false;
        }
        if (notHide != null) {
            for (View view : notHide) {
                if (view != null && isTouchInside(view, event)) {
                    return false;
                }
            }
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void a(Activity activity, View scrollView, final boolean fullScreen) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        final View child = content.getChildAt(0);
        final ViewGroup.LayoutParams params = child.getLayoutParams();
        final int originalHeight = params.height;
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastUsable;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                child.getWindowVisibleDisplayFrame(visible);
                int usable = fullScreen ? visible.bottom : visible.height();
                if (usable == lastUsable || usable <= 0) {
                    return;
                }
                lastUsable = usable;
                int total = child.getRootView().getHeight();
                if (total - usable > total / 4) {
                    // the keyboard is showing
                    params.height = usable;
                } else {
                    params.height = originalHeight;
                }
                child.requestLayout();
            }
        });
    }

    private static boolean isTouchInside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
