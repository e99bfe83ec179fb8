/*
 * Submits a title, content and contact details through model.resetPassword and reports the outcome
 * to a ChatView. The request, an HbErrorObserver typed to an okhttp3 ResponseBody and j.a(view)
 * are passed to a_2.j().a. API errors and general errors both reach the user through showMessage.
 * Success calls showEmpty3 without reading the body.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.res.HbErrorRes;
import com.solritec.highfive.mvp.model.http.observer.HbErrorObserver;
import com.solritec.highfive.mvp.model.impl.InfoSubmitModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ChatView;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.j;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * 资料提交
 *
 */
public class InfoSubmitPresenter extends BasePresenter<ChatView, InfoSubmitModel> {

    public InfoSubmitPresenter(ChatView view, InfoSubmitModel model) {
        super(view, model);
    }

    /**
     * 提交资料
     *
     * @param title       标题
     * @param contactName 联系人
     * @param contactNum  联系方式
     */
    public void submit(String title, String content, String contactName, String contactNum) {
        // The four strings are forwarded unchanged and in this order; nothing here checks for
        // blank or null fields, so they reach the model as given.
        a_2.j().a(
                model.resetPassword(title, content, contactName, contactNum),
                new HbErrorObserver<okhttp3.ResponseBody>() {

                    @Override
                    public void onApiError(HbErrorRes error) {
                        if (view != null) {
                            view.showMessage(error.getMessage());
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showMessage(throwable.message);
                        }
                    }

                    @Override
                    public void onSuccess(okhttp3.ResponseBody responseBody) {
                        // The body is not read or closed here; any successful response counts as a
                        // completed submission.
                        if (view != null) {
                            view.showEmpty3();
                        }
                    }

                }, j.a(view));
    }

}
