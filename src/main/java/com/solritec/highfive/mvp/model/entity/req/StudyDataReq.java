/*
 * Request holder for study results: a last sub item id, a module type, a duration, several counts,
 * review scores and times, a video play count, a score and a file. Values are set one by one
 * through setters, then toMap flattens the numeric fields into a string map. The file stays
 * outside that map and is read through getFile.
 */
package com.solritec.highfive.mvp.model.entity.req;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class StudyDataReq {


    /**
     * The one long field; String.valueOf renders it the same way as the ints, so 1234567890123
     * becomes "1234567890123".
     */
    private long lastSubItemId;
    private int modulesType;
    private int readCount;
    private int wordCount;
    /**
     * Stored as a plain int with no unit conversion; toMap sends the value exactly as set.
     */
    private int duration;
    private int gameCount;
    private int activityCount;
    private int sentenceCount;
    /**
     * Scores and times are kept as separate ints, each written to the map under its own key
     * without being combined.
     */
    private int wordReviewsScore;
    private int sentenceReviewsScore;
    private int wordReviewsTimes;
    private int sentenceReviewsTimes;
    private int videoPlayTimes;
    private int score;
    /**
     * Not included by toMap, and null until setFile is called.
     */
    private File file;

    /**
     * Returns a fresh HashMap holding fourteen entries, one per numeric field, keyed by the
     * field's own name. Every key is present whether or not it was set. A field never set is sent
     * as "0", so the map cannot tell an unset count from a real zero. Because each call builds a
     * new map, callers may add or remove entries without touching this object.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("lastSubItemId", String.valueOf(lastSubItemId));
        map.put("modulesType", String.valueOf(modulesType));
        map.put("readCount", String.valueOf(readCount));
        map.put("wordCount", String.valueOf(wordCount));
        map.put("duration", String.valueOf(duration));
        map.put("gameCount", String.valueOf(gameCount));
        map.put("activityCount", String.valueOf(activityCount));
        map.put("sentenceCount", String.valueOf(sentenceCount));
        map.put("wordReviewsScore", String.valueOf(wordReviewsScore));
        map.put("sentenceReviewsScore", String.valueOf(sentenceReviewsScore));
        map.put("wordReviewsTimes", String.valueOf(wordReviewsTimes));
        map.put("sentenceReviewsTimes", String.valueOf(sentenceReviewsTimes));
        map.put("videoPlayTimes", String.valueOf(videoPlayTimes));
        map.put("score", String.valueOf(score));
        return map;
    }

    public long getLastSubItemId() {
        return lastSubItemId;
    }

    public void setLastSubItemId(long lastSubItemId) {
        this.lastSubItemId = lastSubItemId;
    }

    public int getModulesType() {
        return modulesType;
    }

    public void setModulesType(int modulesType) {
        this.modulesType = modulesType;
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

    public int getSentenceCount() {
        return sentenceCount;
    }

    public void setSentenceCount(int sentenceCount) {
        this.sentenceCount = sentenceCount;
    }

    public int getWordReviewsScore() {
        return wordReviewsScore;
    }

    public void setWordReviewsScore(int wordReviewsScore) {
        this.wordReviewsScore = wordReviewsScore;
    }

    public int getSentenceReviewsScore() {
        return sentenceReviewsScore;
    }

    public void setSentenceReviewsScore(int sentenceReviewsScore) {
        this.sentenceReviewsScore = sentenceReviewsScore;
    }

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

    public int getVideoPlayTimes() {
        return videoPlayTimes;
    }

    public void setVideoPlayTimes(int videoPlayTimes) {
        this.videoPlayTimes = videoPlayTimes;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
