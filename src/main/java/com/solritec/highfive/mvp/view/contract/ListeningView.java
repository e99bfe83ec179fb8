/*
 * Adds nothing to BaseView; it exists as a separate view type.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface ListeningView extends BaseView {
}
