/*
 * Holds a registration: its type, the account with its country code, the password and a code; type
 * and code also have getters, while the other three are write-only.
 */
package com.solritec.highfive.mvp.model.entity.req;

/**
 * JSON body of account/v1/register.
 */
public class RegisterReq {
    private String type;
    private String mobile_country_code;
    private String account;
    private String password;
    /**
     * Kept apart from the password; the string is stored as given, with no check on its length or
     * format here.
     */
    private String code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMobile_country_code(String mobile_country_code) {
        this.mobile_country_code = mobile_country_code;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
