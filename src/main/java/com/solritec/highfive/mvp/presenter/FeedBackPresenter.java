/*
 * Uploads a feedback remark together with a list of image files through the model and reports the
 * result on a ProfileView. Status 1 shows the empty state, while any other status or a thrown
 * error shows an error text. Nothing is saved locally, so a failed submission is lost unless the
 * view sends it again.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.imodel.FeedBackModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ProfileView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

import java.io.File;
import java.util.List;

public class FeedBackPresenter extends BasePresenter<ProfileView, FeedBackModel> {

    public FeedBackPresenter(ProfileView view, FeedBackModel model) {
        super(view, model);
    }

    public void submitFeedback(String remark, List<File> images) {
        com.jalletia.devring.a_2.j().a(
                model.submitFeedback(remark, images),
                new TokenExpiryObserver<HttpResult>() {

                    @Override
                    public void onResult(HttpResult httpResult) {
                        // A reply that arrives while the view is null is dropped, whatever its
                        // status.
                        if (null != view) {
                            if (httpResult.getStatus() == 1) {
                                view.showEmpty();
                            } else {
                                view.showError(httpResult.getDesc());
                            }
                        }
                    }

                    // The throwable's message goes through the same showError path as a rejected
                    // status.
                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (null != view) {
                            view.showError(throwable.message);
                        }
                    }
                },
                com.jalletia.devring.g.j.a(view));
    }
}
