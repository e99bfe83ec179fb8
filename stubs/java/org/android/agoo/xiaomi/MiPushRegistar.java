// Stand-in for Umeng push's Xiaomi channel registrar org.android.agoo.xiaomi.MiPushRegistar, written
// from its caller PushManager. Vendor push channels can't be had here, so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
