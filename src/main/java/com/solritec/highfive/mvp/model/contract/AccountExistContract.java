package com.solritec.highfive.mvp.model.contract;

/**
 * Implemented by AccountExistModel.
 */
public interface AccountExistContract extends AccountExistRepository {
}
