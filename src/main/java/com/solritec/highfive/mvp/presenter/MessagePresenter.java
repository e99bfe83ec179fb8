/*
 * Loads one message by id through model.getReadingRecords and shows it in a MessageView. The
 * request, a TokenExpiryObserver and j.a(view) are passed to a_2.j().a. A success result is cast
 * to HttpResult, and handleResult shows the body on status 1 or the desc text as an error
 * otherwise. Network failures show their message.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.MessageRes;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.impl.MessageModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.MessageView;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.j;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * 消息详情
 *
 */
public class MessagePresenter extends BasePresenter<MessageView, MessageModel> {

    public MessagePresenter(MessageView view, MessageModel model) {
        super(view, model);
    }

    /**
     * 加载消息详情
     *
     * @param id 消息id
     */
    public void loadMessage(int id) {
        // The id is passed straight to the model; no range or existence check happens here.
        a_2.j().a(
                model.getReadingRecords(id),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult<MessageRes> hr) {
                        if (view != null) {
                            // Status 1 with a null body still calls showMessage, which then
                            // receives null.
                            if (hr.getStatus() == 1) {
                                view.showMessage(hr.getBody());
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
