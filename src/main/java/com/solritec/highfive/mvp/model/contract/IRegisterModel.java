package com.solritec.highfive.mvp.model.contract;

/**
 * Implemented by RegisterModel.
 */
public interface IRegisterModel extends LoginRegisterModel {
}
