/*
 * Mutable holder that the parser fills in place: it sets totalScore and appends to words, which
 * starts empty.
 */
package com.solritec.highfive.mvp.model.evaluation;

import com.solritec.highfive.mvp.model.evaluation.result.WordResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音评测结果：总分（0~5分）和每个单词的结果
 */
public class EvaluateResult {

    public float totalScore;

    public List<WordResult> words = new ArrayList<>();
}
