package com.solritec.highfive.mvp.model.contract;

/**
 * The message model as MessageModule provides it.
 */
public interface MessageModel extends com.solritec.highfive.mvp.model.impl.MessageModel {
}
