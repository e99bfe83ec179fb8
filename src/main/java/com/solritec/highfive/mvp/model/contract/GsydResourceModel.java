/*
 * Gives presenters one read of the local database, returning the GsydResource rows stored for a
 * sub-issue.
 */
package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.table.GsydResource;

import java.util.List;

/**
 * 故事阅读的model：本地数据库里某个子刊的资源
 */
public interface GsydResourceModel extends BaseModel {

    /**
     * Takes the sub-issue's id, not the parent issue's.
     */
    List<GsydResource> getGsydResources(long subMagazineId);
}
