package com.solritec.highfive.mvp.model.contract;

/**
 * The message list model as MessageListModule provides it.
 */
public interface MessageListModel extends com.solritec.highfive.mvp.model.impl.MessageListModel {
}
