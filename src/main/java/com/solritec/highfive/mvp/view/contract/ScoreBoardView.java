/*
 * Declares nothing beyond BaseView and serves as its own view type.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface ScoreBoardView extends BaseView {

}
