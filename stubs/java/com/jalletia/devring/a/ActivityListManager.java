// Stand-in for the activity-list manager of com.jalletia.devring (returned by a_2.l()). Written from
// the app's callers: finish every activity but the given classes, ask whether an activity of a class
// is alive, and exit the app. The list is kept by a.RingLifecycleCallbacks.
package com.jalletia.devring.a;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityListManager {

    private final List<Activity> activities = new ArrayList<>();

    void add(Activity activity) {
        activities.add(activity);
    }

    void remove(Activity activity) {
        activities.remove(activity);
    }

    public void clear() {
        activities.clear();
    }

    /** Finishes every live activity whose class is not one of {@code keep}. */
    public void a(Class<?>... keep) {
        List<Class<?>> kept = Arrays.asList(keep);
        for (Activity activity : new ArrayList<>(activities)) {
            if (!kept.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /** Whether an activity of this class is alive. */
    public boolean a(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /** Exits the app: finishes every activity, then ends the process. */
    public void d() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
