/*
 * Adds no callbacks; BaseView alone forms this view's contract.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface ReviewView extends BaseView {}
