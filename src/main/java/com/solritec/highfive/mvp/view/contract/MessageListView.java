/*
 * Receives one list of MessageRes items with the total page count, error text, error text tied to
 * an int position, or an empty state.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.model.entity.res.MessageRes;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

import java.util.List;

public interface MessageListView extends BaseView {

    void showMessages(List<MessageRes> messages, int totalPages);

    void showError(String message);

    void showErrorAt(String message, int position);

    void showEmpty();
}
