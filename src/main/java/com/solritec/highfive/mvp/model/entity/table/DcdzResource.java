/*
 * Holds one DcdzResource row as a mutable bean of eleven fields: two magazine ids, an order
 * number, English content, an answer, an image URL/path pair, an audio URL/path pair and an update
 * time. The full constructor assigns every field, the no-arg constructor leaves Java defaults, and
 * every getter and setter reads or writes its field directly with no checks or copying.
 */
package com.solritec.highfive.mvp.model.entity.table;

import java.util.Date;

/**
 * DcdzResource 表
 */
public class DcdzResource {
    /**
     * Boxed Long, so unlike the primitive ids below it can hold null; the no-arg constructor
     * leaves it null.
     */
    private Long id;
    /**
     * Primitive long: with the no-arg constructor this and magazineId start at 0, so an unset id
     * cannot be told apart from a real 0 here.
     */
    private long subMagazineId;
    private long magazineId;
    /**
     * Stored as given; nothing in this class checks its range or keeps it unique among rows
     * sharing a subMagazineId.
     */
    private int orderNum;
    private String enContent;
    private String answer;
    private String imageUrl;
    private String imagePath;
    private String audioUrl;
    private String audioPath;
    /**
     * The Date reference is stored and returned as is, so mutating that object from outside also
     * changes this entity.
     */
    private Date updateTime;

    /**
     * Positional arguments with seven Strings in a row: answer sits between enContent and
     * imageUrl, and swapping two String arguments still compiles, so callers must follow the
     * declared order.
     */
    public DcdzResource(Long id, long subMagazineId, long magazineId, int orderNum, String enContent, String answer, String imageUrl, String imagePath, String audioUrl, String audioPath, Date updateTime) {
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
    }

    /**
     * Leaves object fields null and numeric fields at 0 so that the setters can fill the row
     * afterwards.
     */
    public DcdzResource() {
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
}
