/*
 * Checks whether a login account exists and turns the answer into one view state on a PlayerView.
 * The request from model.checkAccountExist, an HbErrorObserver and j.a(view) are passed to
 * a_2.j().a. An API error with code EmptyPassword is passed to com.jalletia.devring.f.c.b.a and
 * then shows loading. Any other API error or general error shows its message. On success, the
 * exist field chooses between showEmpty and showContent. Each view call sits behind a null check,
 * so a result that arrives after the view is gone changes nothing on screen.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.res.AccountExistRes;
import com.solritec.highfive.mvp.model.entity.res.HbErrorRes;
import com.solritec.highfive.mvp.model.http.observer.HbErrorObserver;
import com.solritec.highfive.mvp.model.impl.AccountExistModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.PlayerView;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.j;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * 检查登录帐号是否存在
 *
 */
public class AccountExistPresenter extends BasePresenter<PlayerView, AccountExistModel> {

    public AccountExistPresenter(PlayerView view, AccountExistModel model) {
        super(view, model);
    }

    /**
     * 检测帐号
     *
     * @param account  帐号
     * @param password 密码
     */
    public void checkAccount(String account, final String password) {
        // Both account and password go to the model unchanged, and neither is checked here, so
        // null or empty values reach the request as given.
        a_2.j().a(
                model.checkAccountExist(account, password),
                new HbErrorObserver<AccountExistRes>() {

                    @Override
                    public void onApiError(HbErrorRes error) {
                        // The constant is on the left, so a null error code falls to the else
                        // branch instead of throwing.
                        if ("EmptyPassword".equals(error.getCode())) {
                            com.jalletia.devring.f.c.b.a(error.getMessage());
                            if (view != null) {
                                view.showLoading();
                            }
                        } else {
                            if (view != null) {
                                view.showError(error.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        // The general error message goes to com.jalletia.devring.f.c.b.a even when
                        // no view is attached.
                        com.jalletia.devring.f.c.b.a(throwable.message);
                        if (view != null) {
                            view.showError(throwable.message);
                        }
                    }

                    @Override
                    public void onSuccess(AccountExistRes response) {
                        // Only the exact, case-sensitive string "yes" counts as existing; "Yes",
                        // "true" or null all take the showContent branch.
                        if ("yes".equals(response.getExist())) {
                            if (view != null) {
                                view.showEmpty();//帐号存在
                            }
                        } else {
                            if (view != null) {
                                view.showContent();//帐号不存在
                            }
                        }
                    }

                }, j.a(view));
    }

}
