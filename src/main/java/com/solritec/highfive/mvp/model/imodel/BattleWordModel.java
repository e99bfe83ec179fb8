/*
 * Same shape as the reading battle model, but it returns DcdzResource rows for the given
 * sub-magazine id, read synchronously.
 */
package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.table.DcdzResource;

import java.util.List;

/**
 * 单词对战的model：本地数据库里某个子刊的单词
 */
public interface BattleWordModel extends BaseModel {

    List<DcdzResource> getDcdzResources(long subMagazineId);
}
