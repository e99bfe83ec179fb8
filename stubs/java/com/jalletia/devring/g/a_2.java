// Stand-in for com.jalletia.devring.g.a_2, the framework's status/navigation bar helper. Three
// builders, each ending in a(Activity).d() which applies the bars to the activity's window:
// a() colours the bars, b() lays the content out under transparent bars, c() hides the bars
// (immersive sticky). a(true) on a builder includes the navigation bar.
package com.jalletia.devring.g;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class a_2 {

    public static ColorBuilder a() {
        return new ColorBuilder();
    }

    public static ImmersionBuilder b() {
        return new ImmersionBuilder();
    }

    public static HideBuilder c() {
        return new HideBuilder();
    }

    public static class ColorBuilder {
        private boolean applyNav;
        private int statusColor;
        private int navColor;

        public ColorBuilder a(boolean applyNav) {
            this.applyNav = applyNav;
            return this;
        }

        public ColorBuilder a(int statusColor) {
            this.statusColor = statusColor;
            return this;
        }

        public ColorBuilder b(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Bar a(final Activity activity) {
            return new Bar() {
                @Override
                public void d() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        return;
                    }
                    Window window = activity.getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(statusColor);
                    if (applyNav) {
                        window.setNavigationBarColor(navColor);
                    }
                }
            };
        }
    }

    public static class ImmersionBuilder {
        private boolean applyNav;

        public ImmersionBuilder a(boolean applyNav) {
            this.applyNav = applyNav;
            return this;
        }

        public Bar a(final Activity activity) {
            return new Bar() {
                @Override
                public void d() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        return;
                    }
                    Window window = activity.getWindow();
                    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    if (applyNav) {
                        flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                    }
                    window.getDecorView().setSystemUiVisibility(flags);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                    if (applyNav) {
                        window.setNavigationBarColor(Color.TRANSPARENT);
                    }
                }
            };
        }
    }

    public static class HideBuilder {
        private boolean applyNav;

        public HideBuilder a(boolean applyNav) {
            this.applyNav = applyNav;
            return this;
        }

        public Bar a(final Activity activity) {
            return new Bar() {
                @Override
                public void d() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        return;
                    }
                    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    if (applyNav) {
                        flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    }
                    activity.getWindow().getDecorView().setSystemUiVisibility(flags);
                }
            };
        }
    }

    /** A bar setting for one activity; d() applies it. */
    public abstract static class Bar {
        public abstract void d();
    }
}
