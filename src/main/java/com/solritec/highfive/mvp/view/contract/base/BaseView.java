package com.solritec.highfive.mvp.view.contract.base;

/**
 * Marker of the view contracts; presenters hold their view through it.
 */
public interface BaseView {
}
