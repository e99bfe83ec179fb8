package com.solritec.highfive.mvp.model.contract;

/**
 * Implemented by LdbpResourceModel.
 */
public interface LdbpResourceContract extends ReadingModel {
}
