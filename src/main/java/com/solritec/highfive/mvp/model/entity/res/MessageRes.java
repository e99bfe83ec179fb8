/*
 * Holds one message; every field except updatedTime can be set, so a caller can change a message
 * in place, for instance its isRead value.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * A push message. type: 1 magazine, 2 activity, 3 feedback reply. isRead 0 = unread.
 */
public class MessageRes {
    private int id;
    /**
     * A type outside 1 to 3 is kept as given; nothing here rejects it.
     */
    private int type;
    private String title;
    private String content;
    private String updatedTime;
    private String link;
    /**
     * An int that defaults to 0 when absent, which the rule above treats as unread.
     */
    private int isRead;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
