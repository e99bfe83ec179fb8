/*
 * Carries the new number, its country code and the SMS code; only mobile has a getter, so the
 * other two cannot be read back except by reflection.
 */
package com.solritec.highfive.mvp.model.entity.req;

/**
 * JSON body of account/v1/bind_mobile.
 */
public class ChangePhoneReq {
    private String mobile;
    private String mobile_country_code;
    private String smscode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_country_code(String mobile_country_code) {
        this.mobile_country_code = mobile_country_code;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
