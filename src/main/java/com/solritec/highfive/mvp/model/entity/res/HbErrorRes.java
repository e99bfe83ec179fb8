/*
 * Plain holder for the two error fields; code is a String, not a number, so compare it with equals
 * rather than ==.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * Error body of the account/sms calls (non-2xx): {"code","message"}.
 */
public class HbErrorRes {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
