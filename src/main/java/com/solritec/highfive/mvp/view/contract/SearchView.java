/*
 * Adds no methods to BaseView and serves only as a separate view type.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface SearchView extends BaseView {
}
