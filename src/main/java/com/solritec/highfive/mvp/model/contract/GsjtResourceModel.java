/*
 * Gives presenters one read of the local database, returning the GsjtResource rows stored for a
 * sub-issue.
 */
package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.table.GsjtResource;

import java.util.List;

/**
 * 故事剧场(故事精听)的model：本地数据库里某个子刊的资源
 */
public interface GsjtResourceModel extends BaseModel {

    /**
     * Takes the sub-issue's id, not the parent issue's; returns a List.
     */
    List<GsjtResource> getGsjtResources(long subMagazineId);
}
