// Stand-in for the in-memory cache of com.jalletia.devring (returned by a_2.h().a()): an in-process
// map that does not survive a restart. a(key, value) puts, a(key) and a(key, class) get (null when
// absent), a() clears.
package com.jalletia.devring.c.a;

import java.util.HashMap;
import java.util.Map;

public class MemoryCache {

    private final Map<String, Object> values = new HashMap<>();

    public synchronized void a(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object a(String key) {
        return values.get(key);
    }

    public synchronized <T> T a(String key, Class<T> cls) {
        return cls.cast(values.get(key));
    }

    public synchronized void a() {
        values.clear();
    }
}
