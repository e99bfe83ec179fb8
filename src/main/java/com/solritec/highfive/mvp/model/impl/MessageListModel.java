package com.solritec.highfive.mvp.model.impl;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;

import io.reactivex.Observable;

/**
 * The push message list (api/app/push/list) and "mark all read" (api/app/push/allread):
 * MessageListPresenter's model.
 */
public interface MessageListModel extends BaseModel {

    Observable getProgress(int page, int role_id);

    Observable getStatistics();
}
