/*
 * Declares no methods of its own; BaseView alone makes up this view's contract.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface ReadingView extends BaseView {
}
