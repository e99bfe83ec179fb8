// Stand-in for com.jalletia.devring.http.support.a.c, the framework's upload observer, called on the
// main thread by HttpManager's upload request: a(T) with the response, a(id, HttpThrowable) when the
// request fails. a(ProgressInfo) is the progress callback, which the stand-in does not report.
package com.jalletia.devring.http.support.a;

import com.jalletia.devring.http.support.body.ProgressInfo;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

public abstract class c<T> {

    public abstract void a(T result);

    public abstract void a(ProgressInfo progressInfo);

    public abstract void a(long progressId, HttpThrowable throwable);
}
