package com.solritec.highfive.mvp.model.impl;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;

import io.reactivex.Observable;

/**
 * One push message (api/app/push/info): MessagePresenter's model.
 */
public interface MessageModel extends BaseModel {

    Observable getReadingRecords(int page);
}
