/*
 * Holds one QzyxRecord row: a sub-magazine id and two completion flags, with a full constructor, a
 * no-arg constructor and plain accessors.
 */
package com.solritec.highfive.mvp.model.entity.table;

/**
 * QzyxRecord 表，以 subMagazineId 为主键
 */
public class QzyxRecord {
    /**
     * Boxed Long here, unlike the primitive subMagazineId in the resource rows, so it can be null
     * before being set.
     */
    private Long subMagazineId;
    /**
     * Both flags are false under the no-arg constructor.
     */
    private boolean isDcdzFinish;
    private boolean isLdbpFinish;

    public QzyxRecord(Long subMagazineId, boolean isDcdzFinish, boolean isLdbpFinish) {
        this.subMagazineId = subMagazineId;
        this.isDcdzFinish = isDcdzFinish;
        this.isLdbpFinish = isLdbpFinish;
    }

    public QzyxRecord() {
    }

    public Long getSubMagazineId() {
        return this.subMagazineId;
    }

    public void setSubMagazineId(Long subMagazineId) {
        this.subMagazineId = subMagazineId;
    }

    /**
     * Accessors are named getIsDcdzFinish and setIsDcdzFinish rather than isDcdzFinish, and
     * likewise for the other flag.
     */
    public boolean getIsDcdzFinish() {
        return this.isDcdzFinish;
    }

    public void setIsDcdzFinish(boolean isDcdzFinish) {
        this.isDcdzFinish = isDcdzFinish;
    }

    public boolean getIsLdbpFinish() {
        return this.isLdbpFinish;
    }

    public void setIsLdbpFinish(boolean isLdbpFinish) {
        this.isLdbpFinish = isLdbpFinish;
    }
}
