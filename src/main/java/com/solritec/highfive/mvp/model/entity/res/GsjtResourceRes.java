/*
 * Holds one row of a resource sync answer: English text, one image and one audio link; only id and
 * audioUrl can be set, the rest are read as received.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * A resource row; version 1 = keep, any other = delete this id.
 */
public class GsjtResourceRes {
    private long id;
    /**
     * Defaults to 0 when absent; 0 is not 1, so such a row falls under the delete case.
     */
    private int version;
    private int sortOrder;
    private String contentEn;
    private String imgUrl;
    private String audioUrl;
    private String updatedTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getContentEn() {
        return contentEn;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }
}
