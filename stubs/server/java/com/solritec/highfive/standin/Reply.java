/* Stand-in server (see StandInServer): one answer, status + JSON body or a web page. */
package com.solritec.highfive.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A raw JSON answer (account/v1, sms/v1). */
    static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8",
                StandInServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** An account/sms error: a non-2xx status with {"code","message"}. */
    static Reply error(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return json(status, o);
    }

    /** An api/ answer: HTTP 200 with the envelope {"status","desc","body"}. */
    static Reply api(int status, String desc, Object body) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("desc", desc);
        if (body != null) {
            o.add("body", StandInServer.GSON.toJsonTree(body));
        }
        return json(200, o);
    }

    static Reply ok(Object body) {
        return api(1, "成功", body);
    }

    /** A plain web page with this title and body (HTML). */
    static Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Study.esc(title)
                + "</title></head><body>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
