/*
 * Bundles the state of one magazine entry: its date and expiry strings, its list position, and the
 * flags bought, big style, trial use, in period, content present and experience. Two constructors
 * fill it. The five-argument one sets only date, style, bought, content and position, while the
 * nine-argument one sets every field. Setters allow later changes, and both string getters turn
 * null into an empty string.
 */
package com.solritec.highfive.mvp.model.entity.busevent;

public class MagazineItemClick {

    String date;
    boolean isTryuse;
    boolean isInPeriod;
    String expireTime;
    boolean isBigStyle;
    boolean isThereContent;
    boolean isExperience;

    public boolean isExperience() {
        return isExperience;
    }

    public void setExperience(boolean experience) {
        isExperience = experience;
    }

    int position;

    public boolean isBigStyle() {
        return isBigStyle;
    }

    public void setBigStyle(boolean bigStyle) {
        isBigStyle = bigStyle;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    boolean isBought;
    /**
     * Leaves isTryuse, isInPeriod and isExperience false and expireTime null, so getExpireTime
     * returns an empty string for objects built here.
     */
    public MagazineItemClick(String date,boolean isBigStyle,boolean isBought,boolean isThereContent,int position){
        this.date=date;
        this.isBigStyle=isBigStyle;
        this.isBought=isBought;
        this.isThereContent=isThereContent;
        this.position=position;

    }

    public String getDate() {
        // A null date, for example from passing null to either constructor, comes back as "", so
        // callers can test it with isEmpty without a null check.
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Sets all nine fields. The argument order differs from the field declaration order: tryuse,
     * isInPeriod and expireTime come before position, and isExperience comes last.
     */
    public MagazineItemClick(String date, boolean bigStyle, boolean bought, boolean thereContent, boolean tryuse, boolean isInPeriod, String expireTime, int position, boolean isExperience) {
        this.date = date;
        isBigStyle = bigStyle;
        isBought = bought;
        isThereContent = thereContent;
        this.isTryuse = tryuse;
        this.isInPeriod = isInPeriod;
        this.expireTime = expireTime;
        this.position = position;
        this.isExperience = isExperience;

    }


}
