package com.solritec.highfive.mvp.model.contract.base;

/**
 * Marker for the models a presenter holds (BasePresenter's M).
 */
public interface BaseModel {
}
