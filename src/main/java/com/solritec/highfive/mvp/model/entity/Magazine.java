/*
 * Holds one magazine's display and purchase state: cover image, border colour, date, progress, and
 * flags for bought, content, trial and experience versions. The three constructors set growing
 * subsets of the fields; anything not passed stays null or false.
 */
package com.solritec.highfive.mvp.model.entity;

public class Magazine {
    //图片地址
    String imageUrl;
    //边框颜色
    String borderColor;
    //时间
    String date;
    //进度
    int progress;
    //是否被购买
    boolean isBought;
    //是否有学习内容
    boolean isThereContent;
    //是否处于体验状态
    boolean isTryuse;

    //未购买杂志体验时使用，未购买杂志是否处于付费时间内
    boolean isInPeriod;
    //未购买杂志体验时使用，未购买杂志体验结束时间
    String expireTime;

    //已购杂志是否有体验版
    boolean isExperience;

    /**
     * Used where only the cover and progress are known; every flag is false and the other strings
     * read back as empty.
     */
    public Magazine(String imageUrl, int progress) {
        this.imageUrl = imageUrl;
        this.progress = progress;
    }

    public Magazine(String imageUrl, String borderColor, String date, int progress, boolean isBought, boolean isThereContent) {
        this.imageUrl = imageUrl;
        this.borderColor = borderColor;
        this.date = date;
        this.progress = progress;
        this.isBought = isBought;
        this.isThereContent = isThereContent;
    }

    /**
     * The only constructor that sets isTryuse, isInPeriod, expireTime and isExperience.
     */
    public Magazine(String imageUrl, String borderColor, String date, int progress, boolean isBought, boolean isThereContent, boolean isTryuse, boolean isInPeriod, String expireTime, boolean isExperience) {
        this.imageUrl = imageUrl;
        this.borderColor = borderColor;
        this.date = date;
        this.progress = progress;
        this.isBought = isBought;
        this.isThereContent = isThereContent;
        this.isTryuse = isTryuse;
        this.isInPeriod = isInPeriod;
        this.expireTime = expireTime;
        this.isExperience = isExperience;
    }

    /**
     * Set only by the full constructor or by setExperience; the shorter constructors leave it
     * false.
     */
    public boolean isExperience() {
        return isExperience;
    }

    public void setExperience(boolean experience) {
        isExperience = experience;
    }

    /**
     * Each String getter here maps null to an empty string, so callers need no null check; the
     * setters store null as given.
     */
    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBorderColor() {
        return borderColor == null ? "" : borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    /**
     * Stored and returned unchanged; no range is enforced here.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isBought() {
        return isBought;
    }

    public void setBought(boolean bought) {
        isBought = bought;
    }

    public boolean isThereContent() {
        return isThereContent;
    }

    public void setThereContent(boolean thereContent) {
        isThereContent = thereContent;
    }

    public boolean isTryuse() {
        return isTryuse;
    }

    public void setTryuse(boolean tryuse) {
        isTryuse = tryuse;
    }

    public boolean isInPeriod() {
        return isInPeriod;
    }

    public void setInPeriod(boolean inPeriod) {
        isInPeriod = inPeriod;
    }

    /**
     * Empty for magazines built by the first two constructors, since only the full constructor
     * sets the expiry.
     */
    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
