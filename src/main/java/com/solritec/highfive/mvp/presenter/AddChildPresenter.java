/*
 * Sends a child profile (role, name, sex, date string and photo file) to the server and reloads
 * the user profile into the shared user model, reporting each outcome on a LessonView. Each method
 * takes an observable from the model and pairs it with an anonymous observer. The observer's
 * callbacks turn the server status or a thrown error into a single view call. Every callback
 * checks the view for null first, because the view field can be null by the time a response
 * arrives.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.UserInfoRes;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.imodel.AddChildModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.LessonView;
import com.jalletia.devring.http.support.body.ProgressInfo;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

import java.io.File;

public class AddChildPresenter extends BasePresenter<LessonView, AddChildModel> {

    public AddChildPresenter(LessonView view, AddChildModel model) {
        super(view, model);
    }

    /**
     * The arguments go to model.updateProfile unchanged. Nothing is checked here, so a null file
     * or a badly formed date string reaches the model as it is.
     */
    public void addChild(int role, String name, int sex, String date, File file) {
        com.jalletia.devring.a_2.j().a(
                model.updateProfile(role, name, sex, date, file),
                new com.jalletia.devring.http.support.a.c<HttpResult>() {

                    @Override
                    public void a(HttpResult httpResult) {
                        // Status 1 and status 5001 both end in showEmpty. Any other status shows
                        // the server's desc text as an error.
                        switch (httpResult.getStatus()) {
                            case 1:
                            case 5001:
                                if (null != view) {
                                    view.showEmpty();
                                }
                                break;
                            default:
                                if (null != view) {
                                    view.showError(httpResult.getDesc());
                                }
                                break;
                        }
                    }

                    // Progress reports are ignored, so the view never sees upload progress for the
                    // photo.
                    @Override
                    public void a(ProgressInfo progressInfo) {

                    }

                    // A failure delivered as an HttpThrowable shows its message through the same
                    // showError call that a rejected status uses.
                    @Override
                    public void a(long flag, HttpThrowable throwable) {
                        if (null != view) {
                            view.showError(throwable.message);
                        }
                    }
                },
                com.jalletia.devring.g.j.a(view));
    }

    /**
     * Unlike addChild, this method writes to shared state: on success it changes the user model
     * held by App.appComponent, not just the view.
     */
    public void refreshUserInfo() {
        com.jalletia.devring.a_2.j().a(
                model.getProfile(),
                new TokenExpiryObserver<HttpResult<UserInfoRes>>() {

                    @Override
                    public void onResult(HttpResult<UserInfoRes> httpResult) {
                        // Only status 1 touches local data. It runs bindAlias first and then saves
                        // the response body as the stored user info.
                        switch (httpResult.getStatus()) {
                            case 1:
                                //绑定
                                App.appComponent.getUserModel().bindAlias();
                                //保存
                                App.appComponent.getUserModel().saveUserInfo(httpResult.getBody());

                                if (null != view) {
                                    view.showContent();
                                }
                                break;
                            // Any other status leaves the stored user info unchanged and shows the
                            // desc text through showMessage, not showError.
                            default:
                                if (null != view) {
                                    view.showMessage(httpResult.getDesc());
                                }
                                break;
                        }
                    }

                    // Errors also go to showMessage, so this screen shows failed refreshes as
                    // messages, not as an error state.
                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (null != view) {
                            view.showMessage(throwable.message);
                        }
                    }
                },
                com.jalletia.devring.g.j.a(view));
    }
}
