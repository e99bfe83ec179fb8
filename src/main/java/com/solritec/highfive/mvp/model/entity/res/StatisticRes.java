/*
 * Holds word and sentence review times, their average scores and an update time. The four ints
 * start at 0. The averages are stored as ints and kept as given, with no computation here.
 */
package com.solritec.highfive.mvp.model.entity.res;

public class StatisticRes {
    private int wordReviewsTimes;

    private int sentenceReviewsTimes;
    private int wordAvgScore;
    private int sentenceAvgScore;
    private String updatedTime;

    public int getWordReviewsTimes() {
        return wordReviewsTimes;
    }

    public void setWordReviewsTimes(int wordReviewsTimes) {
        this.wordReviewsTimes = wordReviewsTimes;
    }

    public int getSentenceReviewsTimes() {
        return sentenceReviewsTimes;
    }

    public void setSentenceReviewsTimes(int sentenceReviewsTimes) {
        this.sentenceReviewsTimes = sentenceReviewsTimes;
    }

    public int getWordAvgScore() {
        return wordAvgScore;
    }

    public void setWordAvgScore(int wordAvgScore) {
        this.wordAvgScore = wordAvgScore;
    }

    public int getSentenceAvgScore() {
        return sentenceAvgScore;
    }

    public void setSentenceAvgScore(int sentenceAvgScore) {
        this.sentenceAvgScore = sentenceAvgScore;
    }

    /**
     * Returns null when no time was set; unlike getUpdatedTime in MagazineResourcesRes, no
     * empty-string fallback is applied.
     */
    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
