/*
 * Holds one row of a resource sync answer with up to four audio links; id, answer and every audio
 * link have setters, so they can be replaced before use, while the rest stay as received.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * A resource row; version 1 = keep, any other = delete this id. contentEn holds options separated by "、".
 */
public class DcrzResourceRes {
    /**
     * A primitive long, so an id missing from the input stays 0.
     */
    private long id;
    /**
     * Defaults to 0 when absent; 0 is not 1, so such a row falls under the delete case.
     */
    private int version;
    private int sortOrder;
    /**
     * One string; splitting on "、" yields the options, e.g. "cat、dog" gives two.
     */
    private String contentEn;
    private String answer;
    private String imgUrl;
    private String audioUrl;
    /**
     * audioUrl2 to audioUrl4 are separate strings, not a list, so each must be handled on its own,
     * and any of them may be null.
     */
    private String audioUrl2;
    private String audioUrl3;
    private String audioUrl4;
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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

    public String getAudioUrl2() {
        return audioUrl2;
    }

    public void setAudioUrl2(String audioUrl2) {
        this.audioUrl2 = audioUrl2;
    }

    public String getAudioUrl3() {
        return audioUrl3;
    }

    public void setAudioUrl3(String audioUrl3) {
        this.audioUrl3 = audioUrl3;
    }

    public String getAudioUrl4() {
        return audioUrl4;
    }

    public void setAudioUrl4(String audioUrl4) {
        this.audioUrl4 = audioUrl4;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }
}
