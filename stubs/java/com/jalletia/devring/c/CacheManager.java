// Stand-in for the cache manager of com.jalletia.devring (returned by a_2.h()): a(name) gives the
// SharedPreferences wrapper c.a.b for that file, a() the in-memory cache.
package com.jalletia.devring.c;

import android.content.Context;

import com.jalletia.devring.c.a.MemoryCache;
import com.jalletia.devring.c.a.b;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {

    private final Context context;
    private final Map<String, b> spCaches = new HashMap<>();
    private final MemoryCache memoryCache = new MemoryCache();

    public CacheManager(Context context) {
        this.context = context;
    }

    public synchronized b a(String spName) {
        b cache = spCaches.get(spName);
        if (cache == null) {
            cache = new b(context.getSharedPreferences(spName, Context.MODE_PRIVATE));
            spCaches.put(spName, cache);
        }
        return cache;
    }

    public MemoryCache a() {
        return memoryCache;
    }
}
