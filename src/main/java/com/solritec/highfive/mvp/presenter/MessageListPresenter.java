/*
 * Loads pages of messages and an unread summary for a MessageListView. loadMessageList sends page
 * and pageSize to model.getProgress. It returns the list or the error together with the caller's
 * position, which never goes to the server. loadUnread sends model.getStatistics and, on status 1,
 * only signals showEmpty. Each request is passed to a_2.j().a with a TokenExpiryObserver and
 * j.a(view). Every view call is skipped when no view is attached.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.MessageRes;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.impl.MessageListModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.MessageListView;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.j;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

import java.util.List;

/**
 * 消息列表
 *
 */
public class MessageListPresenter extends BasePresenter<MessageListView, MessageListModel> {

    public MessageListPresenter(MessageListView view, MessageListModel model) {
        super(view, model);
    }

    /**
     * 加载消息列表
     *
     * @param page     页码
     * @param pageSize 每页个数
     */
    public void loadMessageList(int page, int pageSize, int position) {
        // position is captured by the observer and returned in every outcome. page and pageSize go
        // to the model unchanged, with no check here for zero or negative values.
        a_2.j().a(
                model.getProgress(page, pageSize),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult<List<MessageRes>> hr) {
                        if (view != null) {
                            if (hr.getStatus() == 1) {
                                // Any status-1 result takes this branch, including one whose list
                                // is empty or null; the body is passed as is.
                                view.showMessages(hr.getBody(), position);
                            } else {
                                view.showErrorAt(hr.getDesc(), position);
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showErrorAt(throwable.message, position);
                        }
                    }

                }, j.a(view));
    }

    public void loadUnread() {
        a_2.j().a(
                model.getStatistics(),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult hr) {
                        if (view != null) {
                            if (hr.getStatus() == 1) {
                                // The statistics body is never read; the status alone decides
                                // between showEmpty and showError.
                                view.showEmpty();
                            } else {
                                view.showError(hr.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showError(throwable.message);
                        }
                    }

                }, j.a(view));
    }

}
