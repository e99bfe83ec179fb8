/*
 * Holds one magazine's details: id, year and month, cover, animation file, colour value, progress
 * rate, last reading time, expiry time and several status values kept as ints. Some fields are
 * declared between the accessors, and this placement has no effect on behaviour. Only
 * getExpireTime replaces null with an empty string; the other string getters return null when the
 * field was never set.
 */
package com.solritec.highfive.mvp.model.entity.res;

public class MagazineRes {
    private String itemId;
    /**
     * This status value, along with hasFunActivity, isThereContent, isPaid, isTryuse and
     * isInPeriod, is an int rather than a boolean, and defaults to 0 when never set.
     */
    private int isTrialBook;

    public int getIsTrialBook() {
        return isTrialBook;
    }

    public void setIsTrialBook(int isTrialBook) {
        this.isTrialBook = isTrialBook;
    }

    public int getHasFunActivity() {
        return hasFunActivity;
    }

    public void setHasFunActivity(int hasFunActivity) {
        this.hasFunActivity = hasFunActivity;
    }

    private int hasFunActivity;
    private int years;
    private int month;
    private String coverThumb;
    private String animationFile;
    private String colorValue;
    /**
     * Kept as an int with no range check in the setter.
     */
    private int progressRate;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getCoverThumb() {
        return coverThumb;
    }

    public void setCoverThumb(String coverThumb) {
        this.coverThumb = coverThumb;
    }

    public String getAnimationFile() {
        return animationFile;
    }

    public void setAnimationFile(String animationFile) {
        this.animationFile = animationFile;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public int getProgressRate() {
        return progressRate;
    }

    public void setProgressRate(int progressRate) {
        this.progressRate = progressRate;
    }

    /**
     * Unlike getExpireTime, returns null unchanged when no time was set.
     */
    public String getLastReadingTime() {
        return lastReadingTime;
    }

    public void setLastReadingTime(String lastReadingTime) {
        this.lastReadingTime = lastReadingTime;
    }

    private String lastReadingTime;
    private int isThereContent;

    public int getIsThereContent() {
        return isThereContent;
    }

    public void setIsThereContent(int isThereContent) {
        this.isThereContent = isThereContent;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    private int isPaid;

    public int getIsTryuse() {
        return isTryuse;
    }

    public void setIsTryuse(int isTryuse) {
        this.isTryuse = isTryuse;
    }

    public int getIsInPeriod() {
        return isInPeriod;
    }

    public void setIsInPeriod(int isInPeriod) {
        this.isInPeriod = isInPeriod;
    }

    /**
     * A missing expiry time yields "", so callers can concatenate or compare it without a null
     * check.
     */
    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    private int isTryuse;
    private int isInPeriod;
    private String expireTime;

}
