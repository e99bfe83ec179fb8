// Stand-in for com.jalletia.devring.g.b, the framework's collection helper: a(..) is true when the
// collection or map is null or empty.
package com.jalletia.devring.g;

import java.util.Collection;
import java.util.Map;

public class b {

    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean a(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
