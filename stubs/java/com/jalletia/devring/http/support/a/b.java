// Stand-in for com.jalletia.devring.http.support.a.b, the framework's download observer, called on
// the main thread by HttpManager's download request: a(ProgressInfo) while the file is written,
// a(saved, path) when the body has been written (or failed to be), a(id, HttpThrowable) when the
// request fails.
package com.jalletia.devring.http.support.a;

import com.jalletia.devring.http.support.body.ProgressInfo;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

public abstract class b {

    public abstract void a(ProgressInfo progressInfo);

    public abstract void a(boolean isSaveSuccess, String filePath);

    public abstract void a(long progressId, HttpThrowable throwable);
}
