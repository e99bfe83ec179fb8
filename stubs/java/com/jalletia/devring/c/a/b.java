// Stand-in for com.jalletia.devring.c.a.b, the framework's SharedPreferences wrapper: a(key, value)
// puts and commits at once, b(key, default) reads, a() clears the file.
package com.jalletia.devring.c.a;

import android.content.SharedPreferences;

public class b {

    private final SharedPreferences preferences;

    public b(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void a(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void a(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void a(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public void a(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public String b(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int b(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long b(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean b(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void a() {
        preferences.edit().clear().commit();
    }
}
