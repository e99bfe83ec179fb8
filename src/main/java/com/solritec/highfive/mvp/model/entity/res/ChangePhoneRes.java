package com.solritec.highfive.mvp.model.entity.res;

/**
 * Answer of bind_mobile: the newly bound number.
 */
public class ChangePhoneRes {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
