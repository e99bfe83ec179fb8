// Stand-in for Umeng push's com.umeng.message.UmengNotificationClickHandler, written from its caller
// PushManager, which subclasses it and overrides dealWithCustomAction.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
