/*
 * Pairs a title with its content; both can be set, and nothing here escapes or checks the HTML, so
 * how it is shown is up to whoever renders it.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * A help text; content is HTML.
 */
public class HelpRes {
    private String title;
    private String content;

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
}
