/*
 * Adds nothing to BaseView; it exists only as a separate view type.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface WordView extends BaseView {
}
