/*
 * Stand-in server (see StandInServer): the made-up issues of data/content.json, their sub-items and
 * resources (synchronised by update time), purchase/trial state, help texts, the course-resource and
 * mall pages, version info and push messages. It is also the billing stand-in: no issue is ever
 * reported as paid.
 */
package com.solritec.highfive.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Content {

    private final StandInServer server;
    private final List<JsonObject> issues = new ArrayList<>();
    private final Map<Long, JsonObject> subItems = new HashMap<>();
    private final Map<Long, JsonObject> issueOfSub = new HashMap<>();
    private final Map<Long, JsonObject> resources = new HashMap<>();
    private final JsonObject help;
    private final JsonObject version;
    private final List<JsonObject> messages = new ArrayList<>();
    private final long trialDays;

    Content(StandInServer server, JsonObject data) {
        this.server = server;
        trialDays = data.getAsJsonObject("settings").get("trialDays").getAsLong();
        for (JsonElement e : data.getAsJsonArray("issues")) {
            JsonObject issue = e.getAsJsonObject();
            issues.add(issue);
            for (JsonElement s : issue.getAsJsonArray("subItems")) {
                JsonObject sub = s.getAsJsonObject();
                long id = sub.get("subItemId").getAsLong();
                subItems.put(id, sub);
                issueOfSub.put(id, issue);
                indexResources(sub.get("resources"));
            }
        }
        help = data.getAsJsonObject("help");
        version = data.getAsJsonObject("version");
        for (JsonElement e : data.getAsJsonArray("messages")) {
            messages.add(e.getAsJsonObject());
        }
    }

    private void indexResources(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                indexResources(x);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                resources.put(o.get("id").getAsLong(), o);
            }
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                indexResources(entry.getValue());
            }
        }
    }

    JsonObject subItem(long subItemId) {
        return subItems.get(subItemId);
    }

    JsonObject issueOf(long subItemId) {
        return issueOfSub.get(subItemId);
    }

    /** The sub-item's step types in order ("6#3#7": 6, 3, 7), null for no such sub-item. */
    List<String> steps(long subItemId) {
        JsonObject sub = subItems.get(subItemId);
        return sub == null ? null : Arrays.asList(sub.get("step").getAsString().split("#"));
    }

    /**
     * Changes a resource in memory so that the next synchronize with a sync time older than now
     * sends it again. A resource without a version field only gets a new updatedTime. An unknown
     * id throws rather than being ignored.
     */
    void touchResource(long id, int newVersion) {
        JsonObject o = resources.get(id);
        if (o == null) {
            throw new IllegalArgumentException("no resource " + id);
        }
        if (o.has("version")) {
            o.addProperty("version", newVersion);
        }
        o.addProperty("updatedTime", server.formatTime(server.now()));
    }

    // ------------------------------------------------------------------ purchase and trial

    private boolean inPeriod(Accounts.Account a) {
        return a.trialExpiry > server.now();
    }

    /** A sample issue is open to all; any other only during the user's trial (nothing is ever paid here). */
    private boolean open(Accounts.Account a, JsonObject issue) {
        return issue.get("isTrialBook").getAsInt() == 1 || inPeriod(a);
    }

    Reply userStatus(Accounts.Account a) {
        if (a.trialExpiry == 0) {
            return Reply.api(7004, "可领取免费试用", "1");
        }
        return inPeriod(a) ? Reply.api(2, "试用中", "0") : Reply.api(1, "成功", "0");
    }

    /**
     * The trial can be taken once per account and is never renewed here. Its length is trialDays
     * from the data file: for example, 7 gives now + 604800000 ms.
     */
    Reply applyTryUse(Accounts.Account a) {
        if (a.trialExpiry != 0) {
            return Reply.api(7005, "您已领取过免费试用", null);
        }
        a.trialExpiry = server.now() + trialDays * 24L * 3600L * 1000L;
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ issues and sub-items

    Reply issueList(Call call, final Accounts.Account a) {
        String year = call.param("year");
        final boolean yearsDesc = "DESC".equalsIgnoreCase(call.param("yearsSortBy"));
        final boolean monthDesc = "DESC".equalsIgnoreCase(call.param("monthSortBy"));
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject issue : issues) {
            if (year.isEmpty() || year.equals(issue.get("years").getAsString())) {
                list.add(issue);
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                int c = Integer.compare(x.get("years").getAsInt(), y.get("years").getAsInt());
                if (c != 0) {
                    return yearsDesc ? -c : c;
                }
                c = Integer.compare(x.get("month").getAsInt(), y.get("month").getAsInt());
                return monthDesc ? -c : c;
            }
        });
        JsonArray out = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < list.size() && i < pageNum * pageSize; i++) {
            out.add(magazineRes(a, list.get(i)));
        }
        return Reply.ok(out);
    }

    private JsonObject magazineRes(Accounts.Account a, JsonObject issue) {
        JsonArray subs = issue.getAsJsonArray("subItems");
        Set<Long> subIds = new HashSet<>();
        int progress = 0;
        for (JsonElement s : subs) {
            long id = s.getAsJsonObject().get("subItemId").getAsLong();
            subIds.add(id);
            progress += progressRate(a, id);
        }
        long last = server.study.lastTime(a, subIds);
        boolean sample = issue.get("isTrialBook").getAsInt() == 1;
        JsonObject o = new JsonObject();
        o.addProperty("itemId", issue.get("itemId").getAsString());
        o.addProperty("isTrialBook", sample ? 1 : 0);
        o.addProperty("hasFunActivity", issue.get("hasFunActivity").getAsInt());
        o.addProperty("years", issue.get("years").getAsInt());
        o.addProperty("month", issue.get("month").getAsInt());
        o.addProperty("coverThumb", media(issue.get("coverThumb").getAsString()));
        o.addProperty("animationFile", media(issue.get("animationFile").getAsString()));
        o.addProperty("colorValue", issue.get("colorValue").getAsString());
        o.addProperty("progressRate", subs.size() == 0 ? 0 : progress / subs.size());
        o.addProperty("lastReadingTime", last == 0 ? "" : server.formatTime(last));
        o.addProperty("isThereContent", subs.size() > 0 ? 1 : 0);
        // Always 0, since nothing is sold here. A non-sample issue is open only while the user's
        // trial runs (see open); after that, subItemList and synchronize answer 7002.
        o.addProperty("isPaid", 0);
        o.addProperty("isTryuse", !sample && a.trialExpiry != 0 ? 1 : 0);
        o.addProperty("isInPeriod", !sample && inPeriod(a) ? 1 : 0);
        o.addProperty("expireTime", !sample && a.trialExpiry != 0 ? server.formatTime(a.trialExpiry) : "");
        return o;
    }

    private int progressRate(Accounts.Account a, long subItemId) {
        Integer done = a.stepProgress.get(subItemId);
        return done == null ? 0 : done * 100 / steps(subItemId).size();
    }

    Reply subItemList(Call call, Accounts.Account a) {
        JsonObject issue = null;
        for (JsonObject i : issues) {
            if (i.get("itemId").getAsString().equals(call.param("itemId"))) {
                issue = i;
            }
        }
        if (issue == null) {
            return Reply.api(4004, "杂志不存在", null);
        }
        if (!open(a, issue)) {
            return Reply.api(7002, "该期杂志尚未购买", null);
        }
        int modulesType = call.intParam("modulesType", 1);
        JsonArray out = new JsonArray();
        for (JsonElement s : issue.getAsJsonArray("subItems")) {
            JsonObject sub = s.getAsJsonObject();
            if (sub.get("modulesType").getAsInt() != modulesType) {
                continue;
            }
            long id = sub.get("subItemId").getAsLong();
            Integer done = a.stepProgress.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("subItemId", sub.get("subItemId").getAsString());
            o.addProperty("coverThumb", media(sub.get("coverThumb").getAsString()));
            o.addProperty("progressRate", progressRate(a, id));
            o.addProperty("step", sub.get("step").getAsString());
            o.addProperty("currentStep", done == null ? 0 : done);
            o.addProperty("title", sub.get("title").getAsString());
            o.addProperty("words", sub.get("words").getAsInt());
            o.addProperty("sentences", sub.get("sentences").getAsInt());
            o.addProperty("time", sub.get("time").getAsInt());
            o.addProperty("difficulty", sub.get("difficulty").getAsInt());
            out.add(o);
        }
        return Reply.ok(out);
    }

    /**
     * Everything of the sub-item changed after the times the app sends ("<kind>LastSyncTime", and
     * "<kind>SubLastSyncTime" for the children of ispy/ispy3/ispy4). Items with version 1 are to be
     * kept, any other version deleted. A parent whose own row did not change but whose children did
     * is sent without imgUrl, which the app reads as "leave the parent row".
     */
    Reply synchronize(Call call, Accounts.Account a) {
        long subItemId = call.longParam("subItemId", -1);
        JsonObject sub = subItems.get(subItemId);
        if (sub == null) {
            return Reply.api(4004, "内容不存在", null);
        }
        JsonObject issue = issueOfSub.get(subItemId);
        if (!open(a, issue)) {
            return Reply.api(7002, "该期杂志尚未购买", null);
        }
        JsonObject out = new JsonObject();
        out.addProperty("itemId", issue.get("itemId").getAsString());
        out.addProperty("subItemId", sub.get("subItemId").getAsString());
        out.addProperty("coverThumb", media(sub.get("coverThumb").getAsString()));
        out.addProperty("title", sub.get("title").getAsString());
        out.addProperty("difficulty", sub.get("difficulty").getAsInt());
        out.addProperty("words", sub.get("words").getAsInt());
        out.addProperty("sentences", sub.get("sentences").getAsInt());
        out.addProperty("time", sub.get("time").getAsInt());
        out.addProperty("step", sub.get("step").getAsString());
        out.addProperty("updatedTime", sub.get("updatedTime").getAsString());
        for (Map.Entry<String, JsonElement> entry : sub.getAsJsonObject("resources").entrySet()) {
            String key = entry.getKey();
            if (key.endsWith("List")) {
                String kind = key.substring(0, key.length() - 4);
                JsonArray changed = changedSince(entry.getValue().getAsJsonArray(), since(call, kind + "LastSyncTime"));
                if (changed.size() > 0) {
                    out.add(key, changed);
                }
                continue;
            }
            String kind = key.substring(0, key.length() - "Resource".length());
            JsonObject parent = entry.getValue().getAsJsonObject();
            boolean parentChanged = time(parent) > since(call, kind + "LastSyncTime");
            String childKey = kind + "SubResourceList";
            if (!parent.has(childKey)) {
                if (parentChanged) {
                    out.add(key, rewrite(parent, ""));
                }
                continue;
            }
            JsonArray children = changedSince(parent.getAsJsonArray(childKey), since(call, kind + "SubLastSyncTime"));
            if (parentChanged || children.size() > 0) {
                JsonObject copy = rewrite(parent, "").getAsJsonObject();
                if (!parentChanged) {
                    copy.remove("imgUrl");
                }
                copy.add(childKey, children);
                out.add(key, copy);
            }
        }
        return Reply.ok(out);
    }

    private JsonArray changedSince(JsonArray items, long since) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (time(e.getAsJsonObject()) > since) {
                out.add(rewrite(e, ""));
            }
        }
        return out;
    }

    private long since(Call call, String param) {
        return parse(call.param(param));
    }

    private long time(JsonObject o) {
        return parse(o.get("updatedTime").getAsString());
    }

    private static long parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "media/x" (a file) and "page/x" (a web page) are made into URLs of this server. */
    private String media(String path) {
        return path.startsWith("media/") || path.startsWith("page/") ? server.url(path) : path;
    }

    /**
     * A copy with every "media/x" made into a URL of this server. Inside an item with an id the file
     * is named "media/<id>-x", so each resource downloads to its own file name.
     */
    private JsonElement rewrite(JsonElement e, String prefix) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(rewrite(x, prefix));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            String p = o.has("id") ? o.get("id").getAsString() + "-" : prefix;
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                out.add(entry.getKey(), rewrite(entry.getValue(), p));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("media/")) {
            return new JsonPrimitive(server.url("media/" + prefix + e.getAsString().substring("media/".length())));
        }
        return e;
    }

    // ------------------------------------------------------------------ help, pages, version, push messages

    /** A help text; its content is HTML, or the address of a page (help 7: the course resources). */
    Reply help(String id) {
        JsonObject h = help.getAsJsonObject(id);
        if (h == null) {
            return Reply.api(4004, "帮助内容不存在", null);
        }
        JsonObject o = h.deepCopy();
        o.addProperty("content", media(h.get("content").getAsString()));
        return Reply.ok(o);
    }

    /**
     * The web pages: "course", the course resources (each issue's sub-items), and "mall", the
     * issues for sale; as billing stand-in it shows none of them bought and sells nothing.
     */
    Reply page(String name) {
        boolean mall = name.equals("mall");
        if (!mall && !name.equals("course")) {
            return Reply.error(404, "NotFound", "no such page");
        }
        String title = mall ? "商城" : "课程资源";
        StringBuilder body = new StringBuilder("<h1>" + title + "</h1>");
        for (JsonObject issue : issues) {
            body.append("<h2>").append(issue.get("years").getAsInt()).append("年")
                    .append(issue.get("month").getAsInt()).append("月</h2>");
            if (mall) {
                // The page takes no user, so every issue shows 未购买 to everyone, on trial or not,
                // and no purchase link is built.
                body.append("<p>未购买</p>");
                continue;
            }
            body.append("<ul>");
            for (JsonElement s : issue.getAsJsonArray("subItems")) {
                body.append("<li>").append(Study.esc(s.getAsJsonObject().get("title").getAsString())).append("</li>");
            }
            body.append("</ul>");
        }
        if (mall) {
            body.append("<p>暂无可购买的内容。</p>");
        }
        return Reply.page(title, body.toString());
    }

    Reply version() {
        return Reply.ok(rewrite(version, ""));
    }

    private List<JsonObject> sortedMessages() {
        List<JsonObject> list = new ArrayList<>(messages);
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return y.get("updatedTime").getAsString().compareTo(x.get("updatedTime").getAsString());
            }
        });
        return list;
    }

    private JsonObject messageRes(Accounts.Account a, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("link", media(m.get("link").getAsString()));
        o.addProperty("isRead", a.readMessages.contains(m.get("id").getAsInt()) ? 1 : 0);
        return o;
    }

    int unreadCount(Accounts.Account a) {
        int n = 0;
        for (JsonObject m : messages) {
            if (!a.readMessages.contains(m.get("id").getAsInt())) {
                n++;
            }
        }
        return n;
    }

    Reply pushList(Call call, Accounts.Account a) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        List<JsonObject> list = sortedMessages();
        JsonArray out = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < list.size() && i < pageNum * pageSize; i++) {
            out.add(messageRes(a, list.get(i)));
        }
        return Reply.ok(out);
    }

    Reply pushInfo(Call call, Accounts.Account a) {
        int id = call.intParam("id", -1);
        for (JsonObject m : messages) {
            if (m.get("id").getAsInt() == id) {
                a.readMessages.add(id);
                return Reply.ok(messageRes(a, m));
            }
        }
        return Reply.api(4004, "消息不存在", null);
    }

    Reply pushAllRead(Accounts.Account a) {
        for (JsonObject m : messages) {
            a.readMessages.add(m.get("id").getAsInt());
        }
        return Reply.ok(null);
    }
}
