/*
 * Holds one word's phone-by-phone results; the list starts empty rather than null.
 */
package com.solritec.highfive.mvp.model.evaluation.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个单词的评测结果：它的音素
 */
public class WordResult {

    public List<PhoneResult> phones = new ArrayList<>();
}
