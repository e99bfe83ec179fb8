// Stand-in for Umeng push's Huawei channel registrar org.android.agoo.huawei.HuaWeiRegister, written
// from its caller PushManager. Vendor push channels can't be had here, so registering does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
