/*
 * Checks every delivered value before subclasses see it. An HttpResult with status 7011 triggers
 * the user model's logout, passes the token_expiry_tip string to the library's f.c.b.a, starts
 * LoginRegisterActivity, and then calls a_2.l().a with that activity class. Any other value,
 * including response types that are not HttpResult, goes through onResult to onSuccess. Every
 * HttpThrowable goes straight to onGeneralError.
 */
package com.solritec.highfive.mvp.model.http.observer;

import android.content.Context;
import android.content.Intent;

import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.view.activity.LoginRegisterActivity;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

public abstract class TokenExpiryObserver<T> extends com.jalletia.devring.http.support.a.a_2<T> {

    @Override
    public void a(T t) {
        // In the 7011 branch neither onResult nor onSuccess runs, so the subclass gets no success
        // callback for that response.
        if (t instanceof HttpResult && ((HttpResult) t).getStatus() == 7011) {
            App.appComponent.getUserModel().logout();

            Context context = com.jalletia.devring.a_2.n();
            com.jalletia.devring.f.c.b.a(context.getString(R.string.token_expiry_tip));

            //回到登录界面
            Intent intent = new Intent(context, LoginRegisterActivity.class);
            // Calling startActivity from a context that is not an Activity throws unless
            // FLAG_ACTIVITY_NEW_TASK is set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            com.jalletia.devring.a_2.l().a(new Class[]{LoginRegisterActivity.class});
        } else {
            onResult(t);
        }
    }


    /**
     * Subclasses override this, or onSuccess which it hands on to.
     */
    public void onResult(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void a(HttpThrowable throwable) {
        onGeneralError(throwable);
    }

    //通用Error回调
    public abstract void onGeneralError(HttpThrowable throwable);
}
