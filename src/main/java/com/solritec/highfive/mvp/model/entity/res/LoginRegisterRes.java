package com.solritec.highfive.mvp.model.entity.res;

/**
 * Answer of login and register. ttl is the token lifetime in seconds.
 */
public class LoginRegisterRes {
    private String user_id;
    private String token;
    private long ttl;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }
}
