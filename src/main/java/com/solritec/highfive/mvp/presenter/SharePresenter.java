/*
 * Reads share resources for a record and uploads a share request for an AccountView.
 * queryResources returns model.getDcrzResources(id) directly, without using a_2 or the view. share
 * sends model.uploadShare(info), a TokenExpiryObserver and j.a(view) to a_2.j().a. On status 1 the
 * String body goes to view.showError; a non-1 status or a network error goes to showWarning.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.req.ShareReq;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.table.DcrzResource;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.impl.ShareModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.AccountView;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.j;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

import java.util.List;

/**
 * 分享
 *
 */
public class SharePresenter extends BasePresenter<AccountView, ShareModel> {

    public SharePresenter(AccountView view, ShareModel model) {
        super(view, model);
    }

    /**
     * 查询分享内容
     *
     * @param id 记录id
     */
    public List<DcrzResource> queryResources(long id) {
        // The call is synchronous: the list is returned on the caller's thread with no observer,
        // and nothing here checks the id.
        return model.getDcrzResources(id);
    }

    /**
     * 上传分享内容
     *
     * @param info 分享资料
     */
    public void share(ShareReq info) {
        a_2.j().a(
                model.uploadShare(info),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    // On success the String body is what the view receives, and it arrives through
                    // showError; failures carry the desc text or the network message through
                    // showWarning.
                    public void handleResult(HttpResult<String> hr) {
                        if (view != null) {
                            if (hr.getStatus() == 1) {
                                view.showError(hr.getBody());
                            } else {
                                view.showWarning(hr.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showWarning(throwable.message);
                        }
                    }

                }, j.a(view));
    }

}
