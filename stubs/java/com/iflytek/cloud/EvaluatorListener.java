// Stand-in for iFlytek MSC's com.iflytek.cloud.EvaluatorListener (speech evaluation callbacks), written
// from its callers KnowWordActivity and BattleReadActivity. SpeechEvaluator calls these on the main thread.
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
