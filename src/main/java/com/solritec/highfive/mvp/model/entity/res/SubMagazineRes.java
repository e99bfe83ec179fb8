/*
 * Holds one part's progress and size figures; subItemId, coverThumb, step and title can be set,
 * while the counts, progress and difficulty are read as received.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * One part of a magazine issue. step holds the step types separated by "#".
 */
public class SubMagazineRes {
    private String subItemId;
    private String coverThumb;
    /**
     * Defaults to 0 when absent; no range is enforced here.
     */
    private int progressRate;
    /**
     * One string; splitting on "#" gives the step types, e.g. "1#2#3" yields three.
     */
    private String step;
    /**
     * Nothing here keeps this within the number of entries in step, so check it before using it as
     * an index.
     */
    private int currentStep;
    private String title;
    private int words;
    private int sentences;
    private int time;
    private int difficulty;

    public String getSubItemId() {
        return subItemId;
    }

    public void setSubItemId(String subItemId) {
        this.subItemId = subItemId;
    }

    public String getCoverThumb() {
        return coverThumb;
    }

    public void setCoverThumb(String coverThumb) {
        this.coverThumb = coverThumb;
    }

    public int getProgressRate() {
        return progressRate;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWords() {
        return words;
    }

    public int getSentences() {
        return sentences;
    }

    public int getTime() {
        return time;
    }

    public int getDifficulty() {
        return difficulty;
    }
}
