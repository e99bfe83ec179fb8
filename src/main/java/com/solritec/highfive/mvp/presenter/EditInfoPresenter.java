/*
 * Sends an UpdateUserInfoReq to the server. When the reply has status 1, it copies the same fields
 * from the request into the locally stored UserInfo, so the local copy matches what was sent
 * without a refetch. The HelpView gets showEmpty on success and showError with the server desc or
 * the throwable message otherwise.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.req.UpdateUserInfoReq;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.imodel.EditInfoModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.HelpView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

public class EditInfoPresenter extends BasePresenter<HelpView, EditInfoModel> {

    public EditInfoPresenter(HelpView view, EditInfoModel model) {
        super(view, model);
    }

    /**
     * req is final because the anonymous observer reads its fields later, when the response
     * arrives.
     */
    public void updateUserInfo(final UpdateUserInfoReq req) {
        com.jalletia.devring.a_2.j().a(
                model.updateUserInfo(req),
                new TokenExpiryObserver<HttpResult>() {

                    @Override
                    public void onResult(HttpResult resHttpResult) {
                        // All handling, including the local save, sits inside this null check. A
                        // successful reply that arrives with no view therefore leaves the stored
                        // UserInfo unchanged.
                        if (null != view) {
                            if (resHttpResult.getStatus() == 1) {
                                UserManager userManager = App.appComponent.getUserModel();
                                final UserInfo info = userManager.getLocalUserInfo();
                                info.setRoleId(req.getRoleId());
                                // The role name is looked up from the role id through the user
                                // manager, so the stored role and role id come from the same
                                // value.
                                info.setRole(userManager.getRoleName(req.getRoleId()));
                                // Birthday, real name and sex from the request fill the baby
                                // fields, and the request's public status becomes the open status.
                                info.setBabyBirthday(req.getBirthday());
                                info.setBabyName(req.getRealName());
                                info.setBabySex(req.getSex());
                                info.setOpenStatus(req.getPublicStatus());
                                userManager.saveUserInfo(info);

                                view.showEmpty();
                            } else {
                                view.showError(resHttpResult.getDesc());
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
}
