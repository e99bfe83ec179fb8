package com.solritec.highfive.mvp.model.evaluation.result;

/**
 * 一个音素的评测结果
 */
public class PhoneResult {

    /** 音素的内容 */
    public String text;

    /** 增漏读信息（dp_message），0为正常 */
    public int type;

    /** 所在音节的得分（0~5分） */
    public float score;
}
