/*
 * Carries a password reset: the mobile number with its country code, the SMS code and the new
 * password, each set separately; only mobile has a getter, so the rest are write-only.
 */
package com.solritec.highfive.mvp.model.entity.req;

/**
 * JSON body of account/v1/reset_password.
 */
public class ForgetPwdReq {
    private String mobile;
    private String new_password;
    private String smscode;
    private String mobile_country_code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setMobile_country_code(String mobile_country_code) {
        this.mobile_country_code = mobile_country_code;
    }
}
