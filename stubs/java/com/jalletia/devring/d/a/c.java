// Stand-in for com.jalletia.devring.d.a.c, the framework's database-manager interface (implemented
// by the app's GreenDBManager): a_2.create() runs init() and then putTableManager(map), and a_2.a(key)
// looks table managers up in that map.
package com.jalletia.devring.d.a;

import android.support.v4.util.SimpleArrayMap;

public interface c {

    void init();

    void putTableManager(SimpleArrayMap<Object, d> tableManagers);
}
