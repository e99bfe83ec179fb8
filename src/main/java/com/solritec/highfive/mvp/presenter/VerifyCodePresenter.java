/*
 * Sends a verification request in two chained network steps. First it gets a sign for the phone
 * and code, then it calls sendVerifyCode with that sign and the given type. flatMap starts the
 * second request only after the first one emits, and an error from either step reaches the same
 * observer. On success the SettingsView's onSaveFinished runs. API errors and general errors both
 * go to showError.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.res.HbErrorRes;
import com.solritec.highfive.mvp.model.entity.res.SignRes;
import com.solritec.highfive.mvp.model.http.observer.HbErrorObserver;
import com.solritec.highfive.mvp.model.imodel.VerifyCodeModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.SettingsView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

public class VerifyCodePresenter extends BasePresenter<SettingsView, VerifyCodeModel> {

    public VerifyCodePresenter(SettingsView view, VerifyCodeModel model) {
        super(view, model);
    }

    public void verify(final String phone, final String code, final String type) {
        // The parameters are final so the anonymous Function can read them when the sign arrives.
        io.reactivex.Observable request = model.genSign(phone, code)
                .flatMap(new io.reactivex.functions.Function<SignRes, io.reactivex.ObservableSource<okhttp3.ResponseBody>>() {
                    @Override
                    public io.reactivex.ObservableSource<okhttp3.ResponseBody> apply(SignRes res) throws Exception {
                        // The same code goes to both requests. Only the sign taken from the first
                        // response is new in the second call.
                        return model.sendVerifyCode(phone, res.getSign(), code, type);
                    }
                });

        com.jalletia.devring.a_2.j().a(
                request,
                new HbErrorObserver<okhttp3.ResponseBody>() {

                    @Override
                    public void onApiError(HbErrorRes hbErrorRes) {
                        if (null != view) {
                            view.showError(hbErrorRes.getMessage());
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (null != view) {
                            view.showError(throwable.message);
                        }
                    }

                    @Override
                    public void onSuccess(okhttp3.ResponseBody aBoolean) {
                        if (null != view) {
                            view.onSaveFinished();
                        }
                    }
                },
                com.jalletia.devring.g.j.a(view));
    }
}
