/*
 * Loads, updates and signs out the current user for a CourseView, working on the shared user model
 * held by App.appComponent. loadUserInfo saves any returned body and always ends in showContent,
 * even on failure. updateUserInfo copies only the public status into local data after status 1.
 * logout clears local user state only after the server accepts the logout; on failure it shows a
 * warning and the local session stays.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.req.UpdateUserInfoReq;
import com.solritec.highfive.mvp.model.entity.res.HbErrorRes;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.UserInfoRes;
import com.solritec.highfive.mvp.model.http.observer.HbErrorObserver;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.imodel.UserCenterModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.CourseView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

import retrofit2.Response;

public class UserCenterPresenter extends BasePresenter<CourseView, UserCenterModel> {

    public UserCenterPresenter(CourseView view, UserCenterModel model) {
        super(view, model);
    }

    /**
     * There is no status check here. A failed load still ends in showContent, so the screen never
     * shows an error state for this request.
     */
    public void loadUserInfo() {
        com.jalletia.devring.a_2.j().a(
                model.getUserInfo(),
                new TokenExpiryObserver<HttpResult<UserInfoRes>>() {

                    @Override
                    public void onResult(HttpResult<UserInfoRes> o) {
                        // Any non-null body is saved whatever its status, and the save happens
                        // even when the view is null.
                        if (o.getBody() != null) {
                            App.appComponent.getUserModel().saveUserInfo(o.getBody());
                        }
                        if (null != view) {
                            view.showContent();
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (null != view) {
                            view.showContent();
                        }
                    }
                },
                com.jalletia.devring.g.j.a(view));
    }

    /**
     * Of the request's fields, only the public status is copied into the stored UserInfo. The
     * other fields change only on the server until user info is loaded again.
     */
    public void updateUserInfo(final UpdateUserInfoReq req) {
        com.jalletia.devring.a_2.j().a(
                model.updateUserInfo(req),
                new TokenExpiryObserver<HttpResult>() {

                    @Override
                    public void onResult(HttpResult httpResult) {
                        // The local save is inside the null check, so a success that arrives with
                        // no view is not stored locally.
                        if (null != view) {
                            if (httpResult.getStatus() == 1) {
                                final UserInfo info = App.appComponent.getUserModel().getLocalUserInfo();
                                info.setOpenStatus(req.getPublicStatus());
                                App.appComponent.getUserModel().saveUserInfo(info);

                                view.showEmpty();
                            } else {
                                view.showError(httpResult.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (null != view) {
                            view.showError(throwable.message);
                        }
                    }
                },
                com.jalletia.devring.g.j.a(view));
    }

    /**
     * Uses HbErrorObserver, so server errors arrive as HbErrorRes messages and are shown as
     * warnings.
     */
    public void logout() {
        com.jalletia.devring.a_2.j().a(
                model.logout(),
                new HbErrorObserver<Response<Void>>() {

                    @Override
                    public void onApiError(HbErrorRes hbErrorRes) {
                        if (null != view) {
                            view.showWarning(hbErrorRes.getMessage());
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (null != view) {
                            view.showWarning(throwable.message);
                        }
                    }

                    @Override
                    public void onSuccess(Response<Void> voidResponse) {
                        // Local logout runs before the view is told, and it runs even when the
                        // view is null. showLoading is the view's only signal of success.
                        App.appComponent.getUserModel().logout();

                        if (null != view) {
                            view.showLoading();
                        }
                    }
                },
                com.jalletia.devring.g.j.a(view));
    }
}
