package com.solritec.highfive.mvp.model.contract;

/**
 * The feedback model as FeedbackModel implements it.
 */
public interface FeedbackContract extends com.solritec.highfive.mvp.model.imodel.FeedBackModel {
}
