/*
 * Holds one ResourceRecord row: a sub-item id, an item id, a title, a cover thumbnail string and a
 * step string, with a full constructor, a no-arg constructor and plain accessors.
 */
package com.solritec.highfive.mvp.model.entity.table;

/**
 * ResourceRecord 表（已保存资源的子杂志），以 subItemId 为主键
 */
public class ResourceRecord {
    /**
     * Boxed Long, so it is null under the no-arg constructor until set.
     */
    private Long subItemId;
    /**
     * Primitive long, 0 when unset, so an unset item id cannot be told apart from 0.
     */
    private long itemId;
    private String title;
    private String coverThumb;
    /**
     * A free String; nothing in this class restricts which values it may hold.
     */
    private String step;

    public ResourceRecord(Long subItemId, long itemId, String title, String coverThumb, String step) {
        this.subItemId = subItemId;
        this.itemId = itemId;
        this.title = title;
        this.coverThumb = coverThumb;
        this.step = step;
    }

    public ResourceRecord() {
    }

    public Long getSubItemId() {
        return this.subItemId;
    }

    public void setSubItemId(Long subItemId) {
        this.subItemId = subItemId;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverThumb() {
        return this.coverThumb;
    }

    public void setCoverThumb(String coverThumb) {
        this.coverThumb = coverThumb;
    }

    public String getStep() {
        return this.step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
