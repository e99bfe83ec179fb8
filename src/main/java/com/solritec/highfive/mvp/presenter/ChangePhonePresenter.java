/*
 * Changes the account's phone number through the model's bindPhone call. On success it copies the
 * new number into the locally stored UserInfo before telling the NoticeView. API errors and
 * general errors both end in showMessage with the server or throwable text, and local data stays
 * untouched.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.res.ChangePhoneRes;
import com.solritec.highfive.mvp.model.entity.res.HbErrorRes;
import com.solritec.highfive.mvp.model.http.observer.HbErrorObserver;
import com.solritec.highfive.mvp.model.imodel.ChangePhoneModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.NoticeView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

public class ChangePhonePresenter extends BasePresenter<NoticeView, ChangePhoneModel> {

    public ChangePhonePresenter(NoticeView view, ChangePhoneModel model) {
        super(view, model);
    }

    /**
     * The old phone, the verification code and the new phone are sent as given. The phone saved
     * locally comes from the response, not from newPhone.
     */
    public void changePhone(String oldPhone, String code, String newPhone) {
        com.jalletia.devring.a_2.j().a(
                model.bindPhone(oldPhone, code, newPhone),
                new HbErrorObserver<ChangePhoneRes>() {

                    @Override
                    public void onApiError(HbErrorRes hbErrorRes) {
                        view.showMessage(hbErrorRes.getMessage());
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        view.showMessage(throwable.message);
                    }

                    @Override
                    public void onSuccess(ChangePhoneRes changePhoneRes) {
                        // The stored UserInfo is fetched, given the mobile number returned by the
                        // server, and saved back. Every other field keeps its local value.
                        UserInfo info = App.appComponent.getUserModel().getLocalUserInfo();
                        info.setPhone(changePhoneRes.getMobile());
                        App.appComponent.getUserModel().saveUserInfo(info);

                        view.showEmpty();
                    }
                },
                com.jalletia.devring.g.j.a(view));
    }
}
