package com.solritec.highfive.mvp.model.entity.res;

/**
 * Signature that must go with the next sms code request.
 */
public class SignRes {
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
