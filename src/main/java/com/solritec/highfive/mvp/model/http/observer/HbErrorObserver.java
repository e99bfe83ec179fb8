/*
 * Routes the outcome of an HTTP call to subclass callbacks. Each value given to a(T) runs
 * onResult, whose default calls the empty onSuccess. For a failure whose errorType is 1005, the
 * inner throwable is converted into an HbErrorRes through the library's a_2.a with
 * HbErrorRes.class; if that result carries a message it goes to onApiError. Every other failure
 * goes to onGeneralError.
 */
package com.solritec.highfive.mvp.model.http.observer;

import android.text.TextUtils;

import com.solritec.highfive.mvp.model.entity.res.HbErrorRes;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

public abstract class HbErrorObserver<T> extends com.jalletia.devring.http.support.a.a_2<T> {

    @Override
    public void a(T t) {
        onResult(t);
    }

    //成功回调: subclasses override onResult or onSuccess
    public void onResult(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void a(HttpThrowable throwable) {
        if (throwable.errorType == 1005) {
            HbErrorRes error = com.jalletia.devring.http.support.throwable.a_2.a(throwable.throwable, HbErrorRes.class);
            // TextUtils.isEmpty is true for both null and empty text, so onApiError only ever
            // receives an error that carries a message.
            if (error == null || TextUtils.isEmpty(error.getMessage())) {
                onGeneralError(throwable);
            } else {
                onApiError(error);
            }
        } else {
            onGeneralError(throwable);
        }
    }


    //自定义Error回调
    public abstract void onApiError(HbErrorRes error);

    //通用Error回调
    public abstract void onGeneralError(HttpThrowable throwable);
}
