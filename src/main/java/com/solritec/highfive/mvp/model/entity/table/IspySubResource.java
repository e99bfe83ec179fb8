/*
 * Holds one IspySubResource row as a mutable bean: an order number, two independent sets of x, y,
 * width and height values, an image URL/path pair, an audio URL/path pair, an update time and a
 * foreignKey. IspyResource loads these rows by matching foreignKey to its own id, so that field
 * ties each row to its owner. The full constructor assigns all sixteen fields and each accessor
 * reads or writes its field directly with no validation.
 */
package com.solritec.highfive.mvp.model.entity.table;

import java.util.Date;

/**
 * IspySubResource 表，foreignKey 为所属 IspyResource 的 id
 */
public class IspySubResource {
    /**
     * Boxed Long, null until set; the no-arg constructor leaves it null.
     */
    private Long id;
    /**
     * Primitive int, 0 under the no-arg constructor; nothing here checks it is unique among rows
     * with the same foreignKey.
     */
    private int orderNum;
    /**
     * Boxed Float, so any of the eight geometry values may be null; unboxing a null one to float
     * throws NullPointerException.
     */
    private Float xAxis;
    private Float yAxis;
    private Float width;
    private Float height;
    /**
     * Second x/y/width/height set, independent of the first; nothing in this class relates or
     * validates the two sets.
     */
    private Float xAxis2;
    private Float yAxis2;
    private Float width2;
    private Float height2;
    private String imageUrl;
    private String imagePath;
    private String audioUrl;
    private String audioPath;
    /**
     * Stored and returned by reference, so outside mutation of the Date changes this entity.
     */
    private Date updateTime;
    /**
     * Boxed, so a row can exist with no owner; such a row does not match any owner id in the child
     * query.
     */
    private Long foreignKey;

    /**
     * Sixteen positional arguments, eight of them consecutive Floats: swapping any two geometry
     * values still compiles, so argument order must match the declaration.
     */
    public IspySubResource(Long id, int orderNum, Float xAxis, Float yAxis, Float width, Float height, Float xAxis2, Float yAxis2, Float width2, Float height2, String imageUrl, String imagePath, String audioUrl, String audioPath, Date updateTime, Long foreignKey) {
        this.id = id;
        this.orderNum = orderNum;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.width = width;
        this.height = height;
        this.xAxis2 = xAxis2;
        this.yAxis2 = yAxis2;
        this.width2 = width2;
        this.height2 = height2;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.audioUrl = audioUrl;
        this.audioPath = audioPath;
        this.updateTime = updateTime;
        this.foreignKey = foreignKey;
    }

    /**
     * Leaves all boxed fields null and orderNum at 0 for filling through setters.
     */
    public IspySubResource() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Accessor names capitalise the axis letter (getXAxis for field xAxis), and the same pattern
     * holds for the Y and numbered variants.
     */
    public Float getXAxis() {
        return this.xAxis;
    }

    public void setXAxis(Float xAxis) {
        this.xAxis = xAxis;
    }

    public Float getYAxis() {
        return this.yAxis;
    }

    public void setYAxis(Float yAxis) {
        this.yAxis = yAxis;
    }

    public Float getWidth() {
        return this.width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Float getHeight() {
        return this.height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getXAxis2() {
        return this.xAxis2;
    }

    public void setXAxis2(Float xAxis2) {
        this.xAxis2 = xAxis2;
    }

    public Float getYAxis2() {
        return this.yAxis2;
    }

    public void setYAxis2(Float yAxis2) {
        this.yAxis2 = yAxis2;
    }

    public Float getWidth2() {
        return this.width2;
    }

    public void setWidth2(Float width2) {
        this.width2 = width2;
    }

    public Float getHeight2() {
        return this.height2;
    }

    public void setHeight2(Float height2) {
        this.height2 = height2;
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

    public Long getForeignKey() {
        return this.foreignKey;
    }

    public void setForeignKey(Long foreignKey) {
        this.foreignKey = foreignKey;
    }
}
