/*
 * Mixes a synchronous database read of DcrzResource rows for a sub-magazine id with an
 * asynchronous upload of a ShareReq that returns an untyped Observable.
 */
package com.solritec.highfive.mvp.model.impl;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.req.ShareReq;
import com.solritec.highfive.mvp.model.entity.table.DcrzResource;

import java.util.List;

import io.reactivex.Observable;

/**
 * 单词认知的model：本地的单词资源，以及上传分享内容
 */
public interface ShareModel extends BaseModel {

    List<DcrzResource> getDcrzResources(long subMagazineId);

    Observable uploadShare(ShareReq share);
}
