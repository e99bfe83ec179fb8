/*
 * Holds an SMS code request: the number with its country code, a sign value, a type, a source and
 * a ttl. mobile, sign, type and ttl can be read back; country_code and source are write-only.
 */
package com.solritec.highfive.mvp.model.entity.req;

/**
 * JSON body of sms/v1/codes.
 */
public class VerifyCodeReq {
    private String mobile;
    private String sign;
    private String country_code;
    private String type;
    /**
     * An int that stays 0 until setTtl is called; no unit or range is checked here.
     */
    private int ttl;
    private String source;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
