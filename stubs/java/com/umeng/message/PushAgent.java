// Stand-in for Umeng push's com.umeng.message.PushAgent, written from its callers PushManager,
// BaseActivity and WelcomeActivity. The push service can't be had here: register answers onSuccess with a
// device token made on the device (kept in SharedPreferences), the handlers and the aliases are kept,
// and the alias calls answer through their callback. Callbacks run on the main thread.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Set<String>> aliases = new HashMap<>();
    private int displayNotificationNumber;
    private int notificationPlayLights;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context appContext) {
        this.context = appContext;
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Unlike Umeng's PushAgent, which keeps a single agent, this stub makes a new one whenever
        // the application context differs, which drops the stored handlers, aliases and settings.
        if (instance == null || instance.context != appContext) {
            instance = new PushAgent(appContext);
        }
        return instance;
    }

    /**
     * This is empty here, while in Umeng's PushAgent this call records the app start for its
     * statistics.
     */
    public void onAppStart() {
    }

    /**
     * The number is only stored and never read here, so no cap applies; Umeng's PushAgent limits
     * the notifications shown at once to this number.
     */
    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    /**
     * The mode is only stored here; Umeng's PushAgent uses it to decide whether notifications
     * flash the device light.
     */
    public void setNotificationPlayLights(int mode) {
        notificationPlayLights = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(deviceToken);
                }
            });
        }
    }

    public void addAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            if (set == null) {
                set = new HashSet<>();
                aliases.put(type, set);
            }
            set.add(alias);
        }
        answer(callback, true, "alias " + alias + " added to " + type);
    }

    public void deleteAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        boolean removed;
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            removed = set != null && set.remove(alias);
        }
        answer(callback, removed, removed ? "alias " + alias + " deleted from " + type : "alias " + alias + " not set for " + type);
    }

    private void answer(final UTrack.ICallBack callback, final boolean success, final String message) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMessage(success, message);
                }
            });
        }
    }
}
