/*
 * Holds one string whose getter returns an empty string in place of null.
 */
package com.solritec.highfive.mvp.model.entity.res;

public class AccountExistRes {
    String exist;

    public String getExist() {
        return exist == null ? "" : exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }
}
