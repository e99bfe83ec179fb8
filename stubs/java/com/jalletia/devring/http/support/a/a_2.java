// Stand-in for com.jalletia.devring.http.support.a.a_2, the framework's common request observer: the
// result reaches a(T); any error reaches a(HttpThrowable), classified (1005 for an HTTP error response,
// see http.support.throwable.a_2.handle).
package com.jalletia.devring.http.support.a;

import com.jalletia.devring.http.support.throwable.HttpThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class a_2<T> implements Observer<T> {

    public abstract void a(T result);

    public abstract void a(HttpThrowable throwable);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        a(t);
    }

    @Override
    public void onError(Throwable e) {
        a(com.jalletia.devring.http.support.throwable.a_2.handle(e));
    }

    @Override
    public void onComplete() {
    }
}
