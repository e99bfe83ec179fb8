/*
 * Holds one MsddResource row as a mutable bean of five fields: an id, two magazine ids, a video
 * URL and an update time. The full constructor assigns each field and the accessors read and write
 * them directly without checks.
 */
package com.solritec.highfive.mvp.model.entity.table;

import java.util.Date;

/**
 * MsddResource 表（视频地址）
 */
public class MsddResource {
    /**
     * Boxed Long that can be null; the no-arg constructor leaves it null.
     */
    private Long id;
    /**
     * Primitive long: it and magazineId default to 0 under the no-arg constructor.
     */
    private long subMagazineId;
    private long magazineId;
    private String videoUrl;
    /**
     * Stored and returned by reference, so outside mutation of the Date shows here.
     */
    private Date updateTime;

    public MsddResource(Long id, long subMagazineId, long magazineId, String videoUrl, Date updateTime) {
        this.id = id;
        this.subMagazineId = subMagazineId;
        this.magazineId = magazineId;
        this.videoUrl = videoUrl;
        this.updateTime = updateTime;
    }

    public MsddResource() {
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

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
