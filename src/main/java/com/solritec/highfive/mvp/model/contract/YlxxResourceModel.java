/*
 * Gives presenters one read of the local database, returning the YlxxResource rows stored under a
 * given id.
 */
package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.table.YlxxResource;

import java.util.List;

/**
 * 音乐小学(节奏)的model：本地数据库里某个子刊的资源
 */
public interface YlxxResourceModel extends BaseModel {

    /**
     * Keyed by magazineId, unlike the sub-issue lookups of GsjtResourceModel and
     * GsydResourceModel.
     */
    List<YlxxResource> getResourcesByMagazine(long magazineId);
}
