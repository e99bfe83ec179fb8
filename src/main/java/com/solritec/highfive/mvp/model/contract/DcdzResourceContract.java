package com.solritec.highfive.mvp.model.contract;

/**
 * Implemented by DcdzResourceModel.
 */
public interface DcdzResourceContract extends ListeningModel {
}
