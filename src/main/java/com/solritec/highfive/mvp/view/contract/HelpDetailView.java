/*
 * Callbacks through which a presenter delivers one HelpRes to show, or error text instead.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.model.entity.res.HelpRes;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface HelpDetailView extends BaseView {

    void showHelp(HelpRes helpRes);

    void showError(String message);
}
