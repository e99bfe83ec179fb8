package com.solritec.highfive.mvp.model.contract;

/**
 * Implemented by ForgetPasswordModel.
 */
public interface ForgetPasswordContract extends InfoSubmitRepository {
}
