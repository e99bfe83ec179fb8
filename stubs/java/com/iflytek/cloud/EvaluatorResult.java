// Stand-in for iFlytek MSC's com.iflytek.cloud.EvaluatorResult (one evaluation result), written from its
// callers KnowWordActivity and BattleReadActivity: getResultString() gives the result XML that
// SpeechEvaluator builds.
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
