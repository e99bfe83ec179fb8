/*
 * Receives a single MessageRes to display, or error text in its place.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.model.entity.res.MessageRes;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface MessageView extends BaseView {

    void showMessage(MessageRes messageRes);

    void showError(String message);
}
