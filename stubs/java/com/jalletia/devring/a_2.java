// Stand-in for the facade of the app framework com.jalletia.devring (obfuscated name a_2, also
// reached as DevRing), which no registry serves. Written from the app's callers: static accessors for
// the table managers, the HTTP, bus, image, cache, activity-list and permission managers, and the
// Application. init(Application), configureDB(..) and create() are the initialisers the App calls.
package com.jalletia.devring;

import android.app.Application;
import android.support.v4.util.SimpleArrayMap;

import com.jalletia.devring.a.ActivityListManager;
import com.jalletia.devring.a.RingLifecycleCallbacks;
import com.jalletia.devring.bus.BusManager;
import com.jalletia.devring.c.CacheManager;
import com.jalletia.devring.f.b.PermissionManager;
import com.jalletia.devring.http.HttpConfig;
import com.jalletia.devring.http.HttpManager;
import com.jalletia.devring.image.ImageManager;

public class a_2 {

    private static Application application;
    private static com.jalletia.devring.d.a.c dbManager;
    private static final SimpleArrayMap<Object, com.jalletia.devring.d.a.d> tableManagers = new SimpleArrayMap<>();
    private static final HttpConfig httpConfig = new HttpConfig();
    private static final HttpManager httpManager = new HttpManager(httpConfig);
    private static final BusManager busManager = new BusManager();
    private static final ImageManager imageManager = new ImageManager();
    private static CacheManager cacheManager;
    private static final ActivityListManager activityListManager = new ActivityListManager();
    private static final PermissionManager permissionManager = new PermissionManager();
    private static RingLifecycleCallbacks lifecycleCallbacks;
    private static final com.jalletia.devring.e.a.b ringComponent = new com.jalletia.devring.e.a.b() {
        @Override
        public Application b() {
            return application;
        }
    };

    protected a_2() {
    }

    /** First call: keeps the Application that the other parts work with. */
    public static void init(Application app) {
        application = app;
        cacheManager = new CacheManager(app);
        activityListManager.clear();
    }

    /** The database manager whose init() and putTableManager(..) create() runs. */
    public static void configureDB(com.jalletia.devring.d.a.c manager) {
        dbManager = manager;
    }

    /**
     * Last call: runs the database manager, drops any HTTP client built before so the next request
     * uses the base URL and headers configured through i(), and registers the activity callbacks
     * (activity list, EventBus registration of activities whose a.a.f#j_() is true, destroy signals).
     */
    public static void create() {
        tableManagers.clear();
        if (dbManager != null) {
            dbManager.init();
            dbManager.putTableManager(tableManagers);
        }
        httpManager.a();
        if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        lifecycleCallbacks = new RingLifecycleCallbacks(activityListManager);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /** The table manager that the database manager put under this key (the entity class). */
    public static com.jalletia.devring.d.a.d a(Object key) {
        return tableManagers.get(key);
    }

    public static com.jalletia.devring.e.a.b b() {
        return ringComponent;
    }

    public static BusManager e() {
        return busManager;
    }

    public static ImageManager g() {
        return imageManager;
    }

    public static CacheManager h() {
        return cacheManager;
    }

    public static HttpConfig i() {
        return httpConfig;
    }

    public static HttpManager j() {
        return httpManager;
    }

    public static ActivityListManager l() {
        return activityListManager;
    }

    public static PermissionManager m() {
        return permissionManager;
    }

    public static Application n() {
        return application;
    }
}
