/*
 * Collects the activation inputs through setters; of the four fields only mobile has a getter, so
 * code can read the others back only by reflection.
 */
package com.solritec.highfive.mvp.model.entity.req;

/**
 * JSON body of account/v1/activate_account.
 */
public class ActiveReq {
    private String mobile;
    private String new_password;
    private String smscode;
    private String country_code;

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

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }
}
