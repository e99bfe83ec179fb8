// Stand-in for the HTTP configuration of com.jalletia.devring (returned by a_2.i()): a(String) sets
// the base URL, a(Map) the headers sent with every request. HttpManager reads both.
package com.jalletia.devring.http;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HttpConfig {

    private volatile String baseUrl;
    private volatile Map<String, String> headers = Collections.emptyMap();

    public HttpConfig a(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpConfig a(Map<String, String> headers) {
        this.headers = headers == null ? Collections.<String, String>emptyMap() : new HashMap<>(headers);
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
