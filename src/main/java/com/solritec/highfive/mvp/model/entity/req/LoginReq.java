/*
 * Holds login credentials that are set one by one; there are no getters, so account, password and
 * country code can be read back only by reflection.
 */
package com.solritec.highfive.mvp.model.entity.req;

/**
 * JSON body of account/v1/login.
 */
public class LoginReq {
    private String account;
    private String password;
    private String mobile_country_code;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile_country_code(String mobile_country_code) {
        this.mobile_country_code = mobile_country_code;
    }
}
