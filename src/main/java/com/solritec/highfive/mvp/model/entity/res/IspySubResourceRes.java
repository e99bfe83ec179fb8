/*
 * Holds one target's boxes as boxed Float values, together with its own image and audio link; x,
 * y, width and height form the first box and the *2 fields form a second one, and each value may
 * be null.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * A target on a picture, in percent of the picture; the *2 set is only given for ispy4.
 */
public class IspySubResourceRes {
    private long id;
    /**
     * Defaults to 0 when absent; 0 is not 1, so such a target falls under the delete case.
     */
    private int version;
    private int sortOrder;
    /**
     * Boxed Float, so an absent value is null and unboxing it into a float throws
     * NullPointerException; a target with no second box, for example, leaves xaxis2 null.
     */
    private Float xaxis;
    private Float yaxis;
    /**
     * Width and height have setters but x and y do not, so a box can be resized here but not
     * moved.
     */
    private Float width;
    private Float height;
    private Float xaxis2;
    private Float yaxis2;
    private Float width2;
    private Float height2;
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

    public Float getXaxis() {
        return xaxis;
    }

    public Float getYaxis() {
        return yaxis;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getXaxis2() {
        return xaxis2;
    }

    public Float getYaxis2() {
        return yaxis2;
    }

    public Float getWidth2() {
        return width2;
    }

    public void setWidth2(Float width2) {
        this.width2 = width2;
    }

    public Float getHeight2() {
        return height2;
    }

    public void setHeight2(Float height2) {
        this.height2 = height2;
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
