// Stand-in for Umeng push's com.umeng.message.UTrack, written from its caller PushManager: only the
// nested ICallBack that PushAgent's alias calls answer through.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
