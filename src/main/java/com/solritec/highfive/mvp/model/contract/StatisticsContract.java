package com.solritec.highfive.mvp.model.contract;

/**
 * The message list model as StatisticsModel implements it.
 */
public interface StatisticsContract extends com.solritec.highfive.mvp.model.contract.MessageListModel {
}
