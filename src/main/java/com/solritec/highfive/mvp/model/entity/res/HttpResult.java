/*
 * Generic wrapper whose body type T is chosen per call; status is a primitive int, so a missing
 * status reads as 0, which is neither the success value nor the expired value.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * Envelope of every api/ answer: {"status","desc","body"}. status 1 = success, 7011 = token expired.
 */
public class HttpResult<T> {
    private int status;
    private String desc;
    private T body;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
