package com.solritec.highfive.mvp.model.contract;

/**
 * Implemented by SmsModel.
 */
public interface SmsContract extends VerifyCodeModel, VerifyCodeRepository {
}
