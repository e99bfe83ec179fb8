/*
 * Declares no methods of its own; its contract is BaseView alone.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface SpellView extends BaseView {
}
