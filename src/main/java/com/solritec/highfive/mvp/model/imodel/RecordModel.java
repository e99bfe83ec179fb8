/*
 * Declares one synchronous lookup that returns a single IspyResource for a sub-magazine id, not a
 * list.
 */
package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.table.IspyResource;

/**
 * 找不同的model：本地数据库里某个子刊的图片资源
 */
public interface RecordModel extends BaseModel {

    IspyResource getIspyResource(long subMagazineId);
}
