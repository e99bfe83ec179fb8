// Stand-in for Umeng push's com.umeng.message.UmengMessageHandler, written from its caller PushManager,
// which subclasses it and calls super.dealWithNotificationMessage. No push service delivers messages
// here, so the default handling has nothing to show.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
