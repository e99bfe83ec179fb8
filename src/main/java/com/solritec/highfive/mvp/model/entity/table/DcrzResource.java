/*
 * Holds one DcrzResource row as a mutable bean of seventeen fields: two magazine ids, an order
 * number, English content, an answer, one image URL/path pair, four audio URL/path pairs and an
 * update time. The full constructor assigns every field, the no-arg constructor leaves Java
 * defaults, and each accessor reads or writes its field directly. The first audio pair has no
 * number; the others are numbered 2 to 4 and are independent of it.
 */
package com.solritec.highfive.mvp.model.entity.table;

import java.util.Date;

/**
 * DcrzResource 表
 */
public class DcrzResource {
    /**
     * Boxed Long that can hold null, unlike the primitive magazine ids; the no-arg constructor
     * leaves it null.
     */
    private Long id;
    /**
     * Primitive long, so with the no-arg constructor it and magazineId start at 0 and an unset
     * value looks like a real 0.
     */
    private long subMagazineId;
    private long magazineId;
    /**
     * No range or uniqueness check is made on it here.
     */
    private int orderNum;
    private String enContent;
    private String answer;
    private String imageUrl;
    private String imagePath;
    private String audioUrl;
    private String audioPath;
    /**
     * The Date is kept by reference and returned by reference, so outside changes to it show
     * through this entity.
     */
    private Date updateTime;
    /**
     * The numbered audio pairs are declared after updateTime, so in the full constructor they
     * follow the Date argument rather than the first audio pair.
     */
    private String audioUrl2;
    private String audioPath2;
    private String audioUrl3;
    private String audioPath3;
    private String audioUrl4;
    private String audioPath4;

    /**
     * Seventeen positional arguments, fourteen of them Strings: a swapped URL/path or a swapped
     * numbered pair still compiles, so callers must keep the declared order exactly.
     */
    public DcrzResource(Long id, long subMagazineId, long magazineId, int orderNum, String enContent, String answer, String imageUrl, String imagePath, String audioUrl, String audioPath, Date updateTime, String audioUrl2, String audioPath2, String audioUrl3, String audioPath3, String audioUrl4, String audioPath4) {
        this.id = id;
        this.subMagazineId = subMagazineId;
        this.magazineId = magazineId;
        this.orderNum = orderNum;
        this.enContent = enContent;
        this.answer = answer;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.audioUrl = audioUrl;
        this.audioPath = audioPath;
        this.updateTime = updateTime;
        this.audioUrl2 = audioUrl2;
        this.audioPath2 = audioPath2;
        this.audioUrl3 = audioUrl3;
        this.audioPath3 = audioPath3;
        this.audioUrl4 = audioUrl4;
        this.audioPath4 = audioPath4;
    }

    /**
     * Leaves every object field null and the numeric fields at 0 for filling through setters.
     */
    public DcrzResource() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSubMagazineId() {
        return this.subMagazineId;
    }

    public void setSubMagazineId(long subMagazineId) {
        this.subMagazineId = subMagazineId;
    }

    public long getMagazineId() {
        return this.magazineId;
    }

    public void setMagazineId(long magazineId) {
        this.magazineId = magazineId;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getEnContent() {
        return this.enContent;
    }

    public void setEnContent(String enContent) {
        this.enContent = enContent;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioPath() {
        return this.audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns null when the second pair was never set; nothing here falls back to audioUrl, and
     * the same holds for pairs 3 and 4.
     */
    public String getAudioUrl2() {
        return this.audioUrl2;
    }

    public void setAudioUrl2(String audioUrl2) {
        this.audioUrl2 = audioUrl2;
    }

    public String getAudioPath2() {
        return this.audioPath2;
    }

    public void setAudioPath2(String audioPath2) {
        this.audioPath2 = audioPath2;
    }

    public String getAudioUrl3() {
        return this.audioUrl3;
    }

    public void setAudioUrl3(String audioUrl3) {
        this.audioUrl3 = audioUrl3;
    }

    public String getAudioPath3() {
        return this.audioPath3;
    }

    public void setAudioPath3(String audioPath3) {
        this.audioPath3 = audioPath3;
    }

    public String getAudioUrl4() {
        return this.audioUrl4;
    }

    public void setAudioUrl4(String audioUrl4) {
        this.audioUrl4 = audioUrl4;
    }

    public String getAudioPath4() {
        return this.audioPath4;
    }

    public void setAudioPath4(String audioPath4) {
        this.audioPath4 = audioPath4;
    }
}
