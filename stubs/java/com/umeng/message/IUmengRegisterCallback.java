// Stand-in for Umeng push's com.umeng.message.IUmengRegisterCallback, written from its caller
// PushManager: PushAgent.register answers through it.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
