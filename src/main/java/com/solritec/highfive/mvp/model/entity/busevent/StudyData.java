/*
 * Mutable holder of learning results: read, word, sentence, game and activity counts, word and
 * sentence evaluation scores and counts, a score, an audio file and a type that takes one of two
 * flag values. Every instance field starts at zero or null, and there is no constructor beyond the
 * default. Values arrive through setters or, because the fields are package-private, through
 * direct access from the same package.
 */
package com.solritec.highfive.mvp.model.entity.busevent;

import java.io.File;

public class StudyData {

    /**
     * The two type values are distinct bits, 0x1 and 0x2; an unset qzyxType stays 0 and matches
     * neither.
     */
    public static final int QZYX_TYPE_WORD = 0x1;
    public static final int QZYX_TYPE_SENTENCE = 0x2;

    int readCount;
    int wordCount;
    int sentenceCount;
    int gameCount;
    int activityCount;
    int wordEvaluateScore;
    int wordEvaulateCount;
    int sentenceEvaluateScore;
    int sentenceEvaluateCount;
    int qzyxType;//单词或句子

    /**
     * Null until setAudioFile is called; getAudioFile hands back whatever reference was stored.
     */
    File audioFile;
    int score;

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

    public int getSentenceCount() {
        return sentenceCount;
    }

    public void setSentenceCount(int sentenceCount) {
        this.sentenceCount = sentenceCount;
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


    public int getWordEvaluateScore() {
        return wordEvaluateScore;
    }

    public void setWordEvaluateScore(int wordEvaluateScore) {
        this.wordEvaluateScore = wordEvaluateScore;
    }

    public int getWordEvaulateCount() {
        return wordEvaulateCount;
    }

    public void setWordEvaulateCount(int wordEvaulateCount) {
        this.wordEvaulateCount = wordEvaulateCount;
    }

    public int getSentenceEvaluateScore() {
        return sentenceEvaluateScore;
    }

    public void setSentenceEvaluateScore(int sentenceEvaluateScore) {
        this.sentenceEvaluateScore = sentenceEvaluateScore;
    }

    public int getSentenceEvaluateCount() {
        return sentenceEvaluateCount;
    }

    public void setSentenceEvaluateCount(int sentenceEvaluateCount) {
        this.sentenceEvaluateCount = sentenceEvaluateCount;
    }

    public File getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(File audioFile) {
        this.audioFile = audioFile;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getQzyxType() {
        return qzyxType;
    }

    /**
     * Stores any int without checking it against QZYX_TYPE_WORD or QZYX_TYPE_SENTENCE.
     */
    public void setQzyxType(int qzyxType) {
        this.qzyxType = qzyxType;
    }
}
