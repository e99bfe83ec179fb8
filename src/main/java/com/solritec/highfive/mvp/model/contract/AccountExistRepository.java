package com.solritec.highfive.mvp.model.contract;

/**
 * The account-exists model as AccountExistModule provides it.
 */
public interface AccountExistRepository extends com.solritec.highfive.mvp.model.impl.AccountExistModel {
}
