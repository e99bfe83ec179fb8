package com.solritec.highfive.mvp.model.contract;

/**
 * The change-phone model as BindPhoneModel implements it.
 */
public interface BindPhoneContract extends ChangePhoneModel {
}
