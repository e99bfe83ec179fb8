package com.solritec.highfive.mvp.model.entity;

import java.io.Serializable;

/**
 * A push notification's target, passed on as the intent extra "pushMessage". id -1 = no message.
 */
public class PushMessage implements Serializable {
    private int type;
    private int id = -1;
    private String link;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
