/*
 * Declares one synchronous lookup. It returns the LdbpResource rows for a sub-magazine id directly
 * as a list, not as an Observable.
 */
package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.table.LdbpResource;

import java.util.List;

/**
 * 朗读对战的model：本地数据库里某个子刊的句子
 */
public interface BattleReadModel extends BaseModel {

    List<LdbpResource> getLdbpResources(long subMagazineId);
}
