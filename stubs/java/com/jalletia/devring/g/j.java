// Stand-in for com.jalletia.devring.g.j, the framework's Rx lifecycle helper. a(view) ends a request
// when the view, if it is an activity implementing a.a.f, is destroyed (any other object passes the
// stream through unchanged); a(subject, event) ends it when the subject emits that event.
package com.jalletia.devring.g;

import android.app.Activity;

import com.jalletia.devring.a.RingLifecycleCallbacks;
import com.jalletia.devring.a.a.f;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

public class j {

    public static <T> ObservableTransformer<T, T> a(final Object view) {
        if (!(view instanceof Activity) || !(view instanceof f)) {
            return new ObservableTransformer<T, T>() {
                @Override
                public ObservableSource<T> apply(Observable<T> upstream) {
                    return upstream;
                }
            };
        }
        final Activity activity = (Activity) view;
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                if (activity.isDestroyed()) {
                    return upstream.takeUntil(Observable.just(activity));
                }
                return upstream.takeUntil(RingLifecycleCallbacks.destroyedActivities().filter(new Predicate<Activity>() {
                    @Override
                    public boolean test(Activity destroyed) {
                        return destroyed == activity;
                    }
                }));
            }
        };
    }

    public static <T, E> ObservableTransformer<T, T> a(final Observable<E> lifecycle, final E event) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(lifecycle.filter(new Predicate<E>() {
                    @Override
                    public boolean test(E e) {
                        return e.equals(event);
                    }
                }));
            }
        };
    }
}
