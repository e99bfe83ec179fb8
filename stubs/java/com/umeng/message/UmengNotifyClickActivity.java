// Stand-in for Umeng push's com.umeng.message.UmengNotifyClickActivity (the activity a vendor-channel
// notification click opens), written from its subclass WelcomeActivity. A click arrives as an intent
// whose "body" extra holds the message JSON; such an intent reaches onMessage(Intent) from onCreate
// and from onNewIntent.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    static final String EXTRA_BODY = "body";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(Intent intent) {
        if (intent != null && intent.getStringExtra(EXTRA_BODY) != null) {
            onMessage(intent);
        }
    }

    public void onMessage(Intent intent) {
    }
}
