// Part of the stand-in for com.jalletia.devring: the activity callbacks that a_2.create() registers.
// They keep the activity list, register with EventBus the activities that implement a.a.f and return
// true from j_() (unregistering them when destroyed), and signal each destroyed activity for
// g.j's lifecycle transformer.
package com.jalletia.devring.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalletia.devring.a.a.f;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final PublishSubject<Activity> destroyed = PublishSubject.create();

    private final ActivityListManager activityList;

    public RingLifecycleCallbacks(ActivityListManager activityList) {
        this.activityList = activityList;
    }

    /** Emits each activity as it is destroyed. */
    public static Observable<Activity> destroyedActivities() {
        return destroyed;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityList.add(activity);
        if (activity instanceof f && ((f) activity).j_()) {
            EventBus.getDefault().register(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
        if (activity instanceof f && EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity);
        }
        destroyed.onNext(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
