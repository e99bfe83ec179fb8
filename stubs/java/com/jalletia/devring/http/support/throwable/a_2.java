// Stand-in for com.jalletia.devring.http.support.throwable.a_2, the framework's error handler.
// a(throwable, cls) parses the body of an HTTP error (a retrofit2.HttpException) with Gson, giving null
// when it cannot be read as cls. handle(throwable) classifies any request error as an HttpThrowable;
// the observers in http.support.a use it.
package com.jalletia.devring.http.support.throwable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

public class a_2 {

    public static <T> T a(Throwable throwable, Class<T> cls) {
        try {
            return new Gson().fromJson(((HttpException) throwable).response().errorBody().string(), cls);
        } catch (IOException | JsonParseException ex) {
            return null;
        }
    }

    public static HttpThrowable handle(Throwable throwable) {
        if (throwable instanceof HttpThrowable) {
            return (HttpThrowable) throwable;
        }
        if (throwable instanceof HttpException) {
            return new HttpThrowable(HttpThrowable.HTTP_ERROR,
                    "网络错误(" + ((HttpException) throwable).code() + ")", throwable);
        }
        if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            return new HttpThrowable(HttpThrowable.PARSE_ERROR, "数据解析错误", throwable);
        }
        if (throwable instanceof ConnectException) {
            return new HttpThrowable(HttpThrowable.CONNECT_ERROR, "连接服务器失败", throwable);
        }
        if (throwable instanceof UnknownHostException) {
            return new HttpThrowable(HttpThrowable.NO_NET, "网络不可用，请检查网络连接", throwable);
        }
        if (throwable instanceof SocketTimeoutException) {
            return new HttpThrowable(HttpThrowable.TIMEOUT, "网络连接超时", throwable);
        }
        if (throwable instanceof SSLException) {
            return new HttpThrowable(HttpThrowable.SSL_ERROR, "证书验证失败", throwable);
        }
        return new HttpThrowable(HttpThrowable.UNKNOWN,
                throwable.getMessage() != null ? throwable.getMessage() : "未知错误", throwable);
    }
}
