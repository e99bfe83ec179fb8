/*
 * Stand-in server (see StandInServer): study records (learn-detail submissions, step progress) and
 * what is computed from them (today's study, score, ranking with likes, review statistics), shares
 * and feedback.
 */
package com.solritec.highfive.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps study records, shares and feedback in plain lists; routing calls in here only while
 * holding the server's lock, and the public accessors take that lock as well. A record's id and a
 * share's number are their 1-based positions in the list, so praise and sharePage index straight
 * into the lists, and shares are served at share/<n>. Each statistics call recomputes its result
 * by summing one field of a user's records over a half-open time window [from, to). Day and month
 * starts come from server.now() in the default time zone, and rank counts only users whose sum is
 * strictly higher, so tied users share a rank. For each child profile that is public, or is the
 * caller's own, rankStat uses the last record with audio, or else the last record, and orders
 * these rows by total score and then by likes.
 */
final class Study {

    /** The query fields of StudyDataReq.toMap(). */
    static final String[] FIELDS = {"lastSubItemId", "modulesType", "readCount", "wordCount", "duration",
            "gameCount", "activityCount", "sentenceCount", "wordReviewsScore", "sentenceReviewsScore",
            "wordReviewsTimes", "sentenceReviewsTimes", "videoPlayTimes", "score"};

    private static final class Detail {
        int id;
        Accounts.Account user;
        Map<String, Long> values;
        String audioUrl;
        long time;
        int likes;

        long get(String key) {
            Long v = values.get(key);
            return v == null ? 0 : v;
        }
    }

    private static final class Share {
        Accounts.Account user;
        long subItemId;
        int score;
        String audioUrl;
    }

    private final StandInServer server;
    private final List<Detail> details = new ArrayList<>();
    private final List<Share> shares = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    Study(StandInServer server) {
        this.server = server;
    }

    void record(Accounts.Account user, Map<String, Long> values, String audioUrl, long time) {
        Detail d = new Detail();
        d.id = details.size() + 1;
        d.user = user;
        d.values = values;
        d.audioUrl = audioUrl;
        d.time = time;
        details.add(d);
    }

    /** The time of the user's last record on one of these sub-items, 0 if none. */
    long lastTime(Accounts.Account user, Set<Long> subItemIds) {
        long last = 0;
        for (Detail d : details) {
            if (d.user == user && subItemIds.contains(d.get("lastSubItemId"))) {
                last = Math.max(last, d.time);
            }
        }
        return last;
    }

    Reply commitLearnDetail(Call call, Accounts.Account user) throws IOException {
        Map<String, Long> values = new HashMap<>();
        for (String key : FIELDS) {
            values.put(key, call.longParam(key, 0));
        }
        if (server.content.subItem(values.get("lastSubItemId")) == null) {
            return Reply.api(4004, "内容不存在", null);
        }
        Call.Part audio = call.file("audioFile");
        record(user, values, audio == null ? "" : server.saveUpload(audio), server.now());
        return Reply.ok(null);
    }

    Reply stepProgress(Call call, Accounts.Account user) {
        long subItemId = call.longParam("subItemId", -1);
        List<String> steps = server.content.steps(subItemId);
        if (steps == null) {
            return Reply.api(4004, "内容不存在", null);
        }
        // The app sends the finished step's type; kept is the number of steps done up to its place.
        int step = steps.indexOf(call.param("step")) + 1;
        if (step == 0) {
            return Reply.api(4004, "没有这个学习环节", null);
        }
        Integer done = user.stepProgress.get(subItemId);
        user.stepProgress.put(subItemId, done == null ? step : Math.max(done, step));
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ statistics

    private long dayStart(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(server.now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis();
    }

    private long monthStart() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(0));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    private long sum(Accounts.Account user, String key, long from, long to) {
        long total = 0;
        for (Detail d : details) {
            if (d.user == user && d.time >= from && d.time < to) {
                total += d.get(key);
            }
        }
        return total;
    }

    Reply today(Accounts.Account user) {
        long from = dayStart(0);
        long to = Long.MAX_VALUE;
        JsonArray dates = new JsonArray();
        JsonArray series = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dayStart(i));
            dates.add(String.format("%02d-%02d", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
            series.add(sum(user, "duration", dayStart(i), i == 0 ? to : dayStart(i - 1)));
        }
        JsonObject o = new JsonObject();
        o.add("dateData", dates);
        o.add("seriesData", series);
        o.addProperty("readCount", sum(user, "readCount", from, to));
        o.addProperty("wordCount", sum(user, "wordCount", from, to));
        o.addProperty("duration", sum(user, "duration", from, to));
        o.addProperty("gameCount", sum(user, "gameCount", from, to));
        o.addProperty("activityCount", sum(user, "activityCount", from, to));
        o.addProperty("totalDuration", sum(user, "duration", 0, to));
        o.addProperty("totalReadCount", sum(user, "readCount", 0, to));
        o.addProperty("totalWordCount", sum(user, "wordCount", 0, to));
        o.addProperty("totalGameCount", sum(user, "gameCount", 0, to));
        o.addProperty("totalActivityCount", sum(user, "activityCount", 0, to));
        return Reply.ok(o);
    }

    /** 1 + the number of users with a higher score since "from". */
    private int rank(Accounts.Account user, long from) {
        long mine = sum(user, "score", from, Long.MAX_VALUE);
        int rank = 1;
        for (Accounts.Account other : server.accounts.all()) {
            if (other != user && sum(other, "score", from, Long.MAX_VALUE) > mine) {
                rank++;
            }
        }
        return rank;
    }

    Reply scoreStat(Accounts.Account user) {
        JsonObject o = new JsonObject();
        o.addProperty("totalScore", sum(user, "score", 0, Long.MAX_VALUE));
        o.addProperty("dailyScore", sum(user, "score", dayStart(0), Long.MAX_VALUE));
        o.addProperty("dailyRanking", rank(user, dayStart(0)));
        o.addProperty("monthlyRanking", rank(user, monthStart()));
        o.addProperty("overallRanking", rank(user, 0));
        return Reply.ok(o);
    }

    /**
     * One row per user with a child profile and a record, shown when public (or when it is the
     * caller's own): the latest recording (else the latest record), ordered by total score.
     */
    Reply rankStat(Accounts.Account user) {
        final Map<Detail, Long> totals = new HashMap<>();
        List<Detail> rows = new ArrayList<>();
        for (Accounts.Account a : server.accounts.all()) {
            if (a.child == null || (a.child.publicStatus != 1 && a != user)) {
                continue;
            }
            Detail best = null;
            for (Detail d : details) {
                if (d.user == a && (best == null || !d.audioUrl.isEmpty() || best.audioUrl.isEmpty())) {
                    best = d;
                }
            }
            if (best != null) {
                rows.add(best);
                totals.put(best, sum(a, "score", 0, Long.MAX_VALUE));
            }
        }
        Collections.sort(rows, new Comparator<Detail>() {
            @Override
            public int compare(Detail x, Detail y) {
                int c = Long.compare(totals.get(y), totals.get(x));
                return c != 0 ? c : Integer.compare(y.likes, x.likes);
            }
        });
        JsonArray list = new JsonArray();
        for (Detail d : rows) {
            long subItemId = d.get("lastSubItemId");
            JsonObject sub = server.content.subItem(subItemId);
            JsonObject issue = server.content.issueOf(subItemId);
            JsonObject o = new JsonObject();
            o.addProperty("realName", d.user.child.realName);
            o.addProperty("headPortraitUrl", d.user.child.headPortraitUrl);
            o.addProperty("id", d.id);
            o.addProperty("totalScore", totals.get(d));
            o.addProperty("lastReviewsScore", d.get("sentenceReviewsScore") > 0 ? d.get("sentenceReviewsScore") : d.get("score"));
            o.addProperty("audioUrl", d.audioUrl);
            o.addProperty("modulesType", d.get("modulesType"));
            o.addProperty("yearsMonth", issue == null ? "" : issue.get("years").getAsInt() + "年" + issue.get("month").getAsInt() + "月");
            o.addProperty("canLike", !user.praised.contains(d.id));
            o.addProperty("likes", d.likes);
            o.addProperty("title", sub == null ? "" : sub.get("title").getAsString());
            o.addProperty("publicStatus", d.user.child.publicStatus);
            list.add(o);
        }
        JsonArray praised = new JsonArray();
        for (Integer id : user.praised) {
            praised.add(id);
        }
        JsonObject o = new JsonObject();
        o.add("praisedIdList", praised);
        o.add("rankingStatList", list);
        o.addProperty("todayScore", sum(user, "score", dayStart(0), Long.MAX_VALUE));
        o.addProperty("todayRank", rank(user, dayStart(0)));
        o.addProperty("monthRank", rank(user, monthStart()));
        o.addProperty("totalRank", rank(user, 0));
        return Reply.ok(o);
    }

    Reply praise(Call call, Accounts.Account user) {
        int id = call.intParam("userLearnDetailId", -1);
        if (id < 1 || id > details.size()) {
            return Reply.api(4004, "记录不存在", null);
        }
        if (user.praised.contains(id)) {
            return Reply.api(7006, "已经点过赞了", null);
        }
        user.praised.add(id);
        details.get(id - 1).likes++;
        return Reply.ok(null);
    }

    Reply reviewStat(Accounts.Account user) {
        long wordTimes = 0, sentenceTimes = 0, wordScore = 0, sentenceScore = 0, wordN = 0, sentenceN = 0, last = 0;
        for (Detail d : details) {
            if (d.user != user) {
                continue;
            }
            if (d.get("wordReviewsTimes") > 0) {
                wordTimes += d.get("wordReviewsTimes");
                wordScore += d.get("wordReviewsScore");
                wordN++;
                last = Math.max(last, d.time);
            }
            if (d.get("sentenceReviewsTimes") > 0) {
                sentenceTimes += d.get("sentenceReviewsTimes");
                sentenceScore += d.get("sentenceReviewsScore");
                sentenceN++;
                last = Math.max(last, d.time);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("wordReviewsTimes", wordTimes);
        o.addProperty("sentenceReviewsTimes", sentenceTimes);
        o.addProperty("wordAvgScore", wordN == 0 ? 0 : wordScore / wordN);
        o.addProperty("sentenceAvgScore", sentenceN == 0 ? 0 : sentenceScore / sentenceN);
        o.addProperty("updatedTime", last == 0 ? "" : server.formatTime(last));
        return Reply.ok(o);
    }

    // ------------------------------------------------------------------ share, feedback

    Reply share(Call call, Accounts.Account user) throws IOException {
        Share s = new Share();
        s.user = user;
        s.subItemId = call.longParam("subItemId", -1);
        s.score = call.intParam("score", 0);
        if (server.content.subItem(s.subItemId) == null) {
            return Reply.api(4004, "内容不存在", null);
        }
        Call.Part audio = call.file("audioFile");
        s.audioUrl = audio == null ? "" : server.saveUpload(audio);
        shares.add(s);
        return Reply.ok(server.url("share/" + shares.size()));
    }

    Reply sharePage(String id) {
        int n;
        try {
            n = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            n = -1;
        }
        if (n < 1 || n > shares.size()) {
            return Reply.error(404, "NotFound", "no such share");
        }
        Share s = shares.get(n - 1);
        String name = s.user.child == null ? "" : s.user.child.realName;
        String title = server.content.subItem(s.subItemId).get("title").getAsString();
        return Reply.page(title, "<h1>" + esc(name) + "《" + esc(title) + "》</h1><p>得分：" + s.score + "</p>"
                + (s.audioUrl.isEmpty() ? "" : "<audio controls src=\"" + esc(s.audioUrl) + "\"></audio>"));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    Reply feedback(Call call, Accounts.Account user) throws IOException {
        String content = call.param("content");
        if (content.isEmpty()) {
            return Reply.api(4001, "请填写反馈内容", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", user.userId);
        for (String key : new String[]{"fromType", "content", "phone", "appType", "versionCode"}) {
            o.addProperty(key, call.param(key));
        }
        JsonArray images = new JsonArray();
        for (Call.Part part : call.files) {
            if ("image".equals(part.name)) {
                images.add(server.saveUpload(part));
            }
        }
        o.add("images", images);
        o.addProperty("time", server.formatTime(server.now()));
        feedback.add(o);
        System.out.println("[feedback] " + StandInServer.GSON.toJson(o));
        return Reply.ok(null);
    }

    /** The feedback kept so far, as JSON texts (fields sent and image URLs). */
    List<String> feedback() {
        List<String> out = new ArrayList<>();
        for (JsonObject o : feedback) {
            out.add(o.toString());
        }
        return out;
    }
}
