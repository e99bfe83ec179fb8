/*
 * Holds only an id, one video link and an update time; with no version field it carries no
 * keep-or-delete flag, and id defaults to 0 when absent.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * A video resource of a sub item.
 */
public class HdspResourceRes {
    private long id;
    private String videoUrl;
    private String updatedTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }
}
