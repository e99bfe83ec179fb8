/*
 * Holds today's and all-time figures, plus two lists: dateData of strings and seriesData of
 * integers. Today's counts and duration have setters, while the totals and both lists are read as
 * received.
 */
package com.solritec.highfive.mvp.model.entity.res;

import java.util.List;

/**
 * Study figures of today and in total. Durations are in minutes.
 */
public class TodayStudyRes {
    /**
     * Nothing here ties its size to that of seriesData; a caller pairing them by index must check
     * both lengths, e.g. 7 dates with 6 values would fail at index 6.
     */
    private List<String> dateData;
    /**
     * Integer elements may be null, and unboxing one throws NullPointerException.
     */
    private List<Integer> seriesData;
    private int readCount;
    private int wordCount;
    /**
     * Today's minutes; totalDuration holds the all-time minutes, and both default to 0 when
     * absent.
     */
    private int duration;
    private int gameCount;
    private int activityCount;
    private int totalDuration;
    private int totalReadCount;
    private int totalWordCount;
    private int totalGameCount;
    private int totalActivityCount;

    public List<String> getDateData() {
        return dateData;
    }

    public List<Integer> getSeriesData() {
        return seriesData;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getGameCount() {
        return gameCount;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public int getTotalReadCount() {
        return totalReadCount;
    }

    public int getTotalWordCount() {
        return totalWordCount;
    }

    public int getTotalGameCount() {
        return totalGameCount;
    }

    public int getTotalActivityCount() {
        return totalActivityCount;
    }
}
