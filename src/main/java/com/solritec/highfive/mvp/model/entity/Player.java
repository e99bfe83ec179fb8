/*
 * Collects the result of a play-through: one score per knowledge point, a completion flag, time
 * used, correct rate and optional coloured example sentences, with helpers that total and average
 * the scores.
 */
package com.solritec.highfive.mvp.model.entity;

import android.text.SpannableString;

public class Player {
    /**
     * 每一个知识点的分数
     */
    int[] arrayScore;
    /**
     * 整个播放器是否播放完毕
     */
    boolean isFinish;
    /**
     * 答卷消耗的时间
     */
    long useTime;
    /**
     * 正确率
     */
    int rightRate;

    /**
     * 用不同颜色标注的例句
     */
    SpannableString[] arrayColorSentences;

    /**
     * Fills the caller's array with -1 in place, marking every point as not yet scored; the same
     * array is kept, not copied.
     */
    public Player(int[] arrayScore) {
        this.arrayScore = arrayScore;
        for (int i = 0; i < arrayScore.length; i++) {
            arrayScore[i] = -1;
        }
    }
    public Player(int[] arrayScore, SpannableString[] arrayColorSentences) {
        this.arrayScore = arrayScore;
        this.arrayColorSentences = arrayColorSentences;
        for (int i = 0; i < arrayScore.length; i++) {
            arrayScore[i] = -1;
        }
    }

    public int[] getArrayScore() {
        return arrayScore;
    }

    public void setArrayScore(int[] arrayScore) {
        this.arrayScore = arrayScore;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public int getRightRate() {
        return rightRate;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    /**
     * Sums every entry, including any -1 still marking an unscored point, then uses integer
     * division: {80, -1, 90} sums to 169 and averages 56. An empty array throws
     * ArithmeticException.
     */
    public int getAverageScore() {
        int scoreSum=0;
        for (int i = 0; i < arrayScore.length; i++) {
            scoreSum += arrayScore[i];
        }
        return scoreSum / (arrayScore.length);
    }
    /**
     * Also counts -1 entries, so unscored points lower the total.
     */
    public int getTotalSocre() {
        int scoreSum=0;
        for (int i = 0; i < arrayScore.length; i++) {
            scoreSum += arrayScore[i];
        }
        return scoreSum;
    }

    public SpannableString[] getArrayColorSentences() {
        return arrayColorSentences;
    }

    public void setArrayColorSentences(SpannableString[] arrayColorSentences) {
        this.arrayColorSentences = arrayColorSentences;
    }
}
