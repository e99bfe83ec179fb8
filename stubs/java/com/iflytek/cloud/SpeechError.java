// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechError (error handed to EvaluatorListener.onError),
// written from its callers KnowWordActivity and BattleReadActivity.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;
    private final String errorDescription;

    public SpeechError(int errorCode, String errorDescription) {
        super(errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
