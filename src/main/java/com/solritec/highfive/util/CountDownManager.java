/*
 * Keeps one CountDownTimer per tag in timers, cancels the old one before a new start, and drops a
 * timer from the map when it finishes or is cancelled.
 */
package com.solritec.highfive.util;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs count-downs by tag (the verify-code buttons): one timer per tag, a new start under the same
 * tag replaces the running one.
 */
public class CountDownManager {

    Map<String, CountDownTimer> timers = new HashMap<>();

    public void startCountDown(long millisInFuture, long countDownInterval, final CountDownListener listener, final String tag) {
        // Cancelling first means the replaced timer never calls its listener again.
        cancelCountDown(tag);
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The timer is removed before the listener runs, so a listener that starts the
                // same tag again keeps its new timer.
                timers.remove(tag);
                listener.onFinish();
            }
        };
        timers.put(tag, timer);
        timer.start();
    }

    public void cancelCountDown(String tag) {
        CountDownTimer timer = timers.remove(tag);
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
