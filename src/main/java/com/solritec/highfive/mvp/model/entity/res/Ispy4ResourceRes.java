/*
 * Holds one picture answer with a title, a prompt audio link and the list of its targets; id and
 * title can be set, everything else is read as received.
 */
package com.solritec.highfive.mvp.model.entity.res;

import java.util.List;

/**
 * A picture with the targets to find on it. imgUrl is null when only the targets changed.
 */
public class Ispy4ResourceRes {
    private long id;
    private String title;
    private String imgUrl;
    private String promptAudioUrl;
    private String updatedTime;
    /**
     * Null when the input has no list, so check it before iterating.
     */
    private List<IspySubResourceRes> ispy4SubResourceList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPromptAudioUrl() {
        return promptAudioUrl;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public List<IspySubResourceRes> getIspy4SubResourceList() {
        return ispy4SubResourceList;
    }
}
