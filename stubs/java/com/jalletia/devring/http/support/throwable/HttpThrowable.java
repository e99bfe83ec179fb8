// Stand-in for com.jalletia.devring.http.support.throwable.HttpThrowable, the classified request
// error the framework hands to the app's observers: errorType (codes below), a message to show, and
// the original throwable (a retrofit2.HttpException for HTTP_ERROR, whose body the app parses).
package com.jalletia.devring.http.support.throwable;

public class HttpThrowable extends Exception {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int CONNECT_ERROR = 1002;
    public static final int NO_NET = 1003;
    public static final int TIMEOUT = 1004;
    public static final int HTTP_ERROR = 1005;
    public static final int SSL_ERROR = 1006;

    public int errorType;
    public String message;
    public Throwable throwable;

    public HttpThrowable(int errorType, String message, Throwable throwable) {
        super(message, throwable);
        this.errorType = errorType;
        this.message = message;
        this.throwable = throwable;
    }
}
