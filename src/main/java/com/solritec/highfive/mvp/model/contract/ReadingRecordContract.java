package com.solritec.highfive.mvp.model.contract;

/**
 * The message model as ReadingRecordModel implements it.
 */
public interface ReadingRecordContract extends com.solritec.highfive.mvp.model.contract.MessageModel {
}
