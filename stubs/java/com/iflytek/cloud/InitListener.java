// Stand-in for iFlytek MSC's com.iflytek.cloud.InitListener (speech SDK init callback), written from its
// caller: AppModule passes null for it to SpeechEvaluator.createEvaluator.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
