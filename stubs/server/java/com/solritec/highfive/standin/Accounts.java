/*
 * Stand-in server (see StandInServer): accounts, login tokens, SMS codes (printed on the server's
 * output in place of an SMS gateway) and the child profile.
 */
package com.solritec.highfive.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Accounts {

    static final class Child {
        int roleId;
        String realName;
        int sex;
        String birthday;
        int publicStatus;
        String headPortraitUrl = "";
    }

    static final class Account {
        String userId;
        String mobile;
        String countryCode;
        /** null for an account made without a password (as an institution would make one). */
        String password;
        Child child;
        /** When the trial ends, 0 while it was never applied for. */
        long trialExpiry;
        final Set<Integer> readMessages = new HashSet<>();
        final Set<Integer> praised = new HashSet<>();
        /** subItemId -> steps done. */
        final Map<Long, Integer> stepProgress = new HashMap<>();
    }

    private static final class Token {
        String userId;
        long expiry;
    }

    private static final class Sms {
        String code;
        String type;
        long expiry;
    }

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    /**
     * Accounts, tokens, signs and codes live only in these maps. The data file is read once, at
     * construction, and nothing is written back, so registrations, new passwords, bound numbers
     * and logins last only as long as the process runs.
     */
    private final Map<String, Account> byMobile = new LinkedHashMap<>();
    private final Map<String, Account> byId = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String> signs = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    /**
     * Holds the last code made for each number. Unlike sms, it is not cleared when useCode uses a
     * code up, so lastSmsCode still returns that code afterwards; a later sendCode to the same
     * number replaces it.
     */
    private final Map<String, String> lastCodes = new HashMap<>();
    private final long tokenTtlSeconds;
    private final long smsTtlUnitSeconds;
    /**
     * Ids are handed out in order from 10001: seeded accounts first, in data-file order, then each
     * new registration.
     */
    private int nextUserId = 10001;

    Accounts(StandInServer server, JsonObject data) {
        this.server = server;
        JsonObject settings = data.getAsJsonObject("settings");
        tokenTtlSeconds = settings.get("tokenTtlSeconds").getAsLong();
        smsTtlUnitSeconds = settings.get("smsTtlUnitSeconds").getAsLong();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = create(o.get("mobile").getAsString(), o.get("countryCode").getAsString(),
                    o.has("password") && !o.get("password").isJsonNull() ? o.get("password").getAsString() : null);
            if (o.has("child")) {
                a.child = StandInServer.GSON.fromJson(o.get("child"), Child.class);
                if (a.child.headPortraitUrl == null) {
                    a.child.headPortraitUrl = "";
                }
            }
        }
    }

    /** Study records given in the data file, stamped "daysAgo" days before the server's start. */
    void seedStudy(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("learnDetails")) {
                continue;
            }
            Account a = byMobile.get(o.get("mobile").getAsString());
            for (JsonElement d : o.getAsJsonArray("learnDetails")) {
                JsonObject detail = d.getAsJsonObject();
                Map<String, Long> values = new HashMap<>();
                for (String key : Study.FIELDS) {
                    values.put(key, detail.has(key) ? detail.get(key).getAsLong() : 0L);
                }
                String audio = detail.has("audio") ? server.url(detail.get("audio").getAsString()) : "";
                long time = server.now() - detail.get("daysAgo").getAsLong() * 24L * 3600L * 1000L;
                server.study.record(a, values, audio, time);
            }
        }
    }

    private Account create(String mobile, String countryCode, String password) {
        Account a = new Account();
        a.userId = String.valueOf(nextUserId++);
        a.mobile = mobile;
        a.countryCode = countryCode;
        a.password = password;
        byMobile.put(mobile, a);
        byId.put(a.userId, a);
        return a;
    }

    Account byId(String userId) {
        return byId.get(userId);
    }

    List<Account> all() {
        return new ArrayList<>(byId.values());
    }

    /**
     * Lets the code be read back from the server, since no SMS is ever delivered; null when no
     * code was ever made for the number.
     */
    String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The user of an "HBAPI base64(userId:token)" header, or null when unknown or expired. */
    Account authenticate(String header) {
        if (header == null || !header.startsWith("HBAPI ")) {
            return null;
        }
        String decoded;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            return null;
        }
        Token t = tokens.get(decoded.substring(colon + 1));
        if (t == null || !t.userId.equals(decoded.substring(0, colon)) || t.expiry <= server.now()) {
            return null;
        }
        return byId.get(t.userId);
    }

    // ------------------------------------------------------------------ account/v1, sms/v1

    Reply handle(Call call) throws IOException {
        switch (call.path) {
            case "sms/v1/gen_sign":
                return genSign(call);
            case "sms/v1/codes":
                return sendCode(call);
            case "account/v1/register":
                return register(call);
            case "account/v1/login":
                return login(call);
            case "account/v1/account_exist":
                return exists(call);
            case "account/v1/reset_password":
                return resetPassword(call);
            case "account/v1/activate_account":
                return activate(call);
            case "account/v1/bind_mobile":
                return bindMobile(call);
            case "account/v1/logout":
                return logout(call);
            default:
                return Reply.error(404, "NotFound", "no such call: " + call.path);
        }
    }

    private Reply genSign(Call call) {
        String mobile = call.param("mobile");
        if (!validMobile(mobile)) {
            return Reply.error(400, "InvalidMobile", "手机号格式不正确");
        }
        String sign = hex(16);
        signs.put(mobile, sign);
        JsonObject o = new JsonObject();
        o.addProperty("sign", sign);
        return Reply.json(200, o);
    }

    private Reply sendCode(Call call) {
        String mobile = call.param("mobile");
        String type = call.param("type");
        if (!validMobile(mobile)) {
            return Reply.error(400, "InvalidMobile", "手机号格式不正确");
        }
        String sign = signs.get(mobile);
        if (sign == null || !sign.equals(call.param("sign"))) {
            return Reply.error(400, "InvalidSign", "签名无效");
        }
        Account a = byMobile.get(mobile);
        // A password-less account may still get a "register" code: its activation form may ask for one.
        if ("register".equals(type) && a != null && a.password != null) {
            return Reply.error(409, "AccountExists", "该手机号已注册");
        }
        if ("find_password".equals(type) && a == null) {
            return Reply.error(404, "AccountNotFound", "该手机号尚未注册");
        }
        if ("bind_mobile".equals(type) && a != null) {
            return Reply.error(409, "MobileInUse", "该手机号已被绑定");
        }
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.type = type;
        // The app sends ttl 30; it is read in units of smsTtlUnitSeconds (minutes by default).
        long ttl = call.longParam("ttl", 30) * smsTtlUnitSeconds;
        s.expiry = server.now() + ttl * 1000L;
        sms.put(mobile, s);
        lastCodes.put(mobile, s.code);
        // No message is sent: the code and its lifetime only go to standard output. For example,
        // with smsTtlUnitSeconds 60 and the app's ttl 30, this prints "valid 1800 s".
        System.out.println("[SMS stand-in] to +" + call.param("country_code") + " " + mobile + " (" + type + "): code "
                + s.code + ", valid " + ttl + " s");
        return Reply.json(200, new JsonObject());
    }

    /** Checks and uses up the code sent to the number; a null type accepts a code of any type. */
    private boolean useCode(String mobile, String type, String code) {
        Sms s = sms.get(mobile);
        if (s == null || s.expiry <= server.now() || !s.code.equals(code) || (type != null && !type.equals(s.type))) {
            return false;
        }
        sms.remove(mobile);
        return true;
    }

    private Reply register(Call call) {
        String mobile = call.param("account");
        String password = call.param("password");
        if (byMobile.containsKey(mobile)) {
            return Reply.error(409, "AccountExists", "该手机号已注册");
        }
        if (password.isEmpty()) {
            return Reply.error(400, "InvalidPassword", "密码不能为空");
        }
        if (!useCode(mobile, "register", call.param("code"))) {
            return badCode();
        }
        return loginResult(create(mobile, call.param("mobile_country_code"), password));
    }

    private Reply login(Call call) {
        Account a = byMobile.get(call.param("account"));
        if (a == null) {
            return Reply.error(404, "AccountNotFound", "账号不存在");
        }
        if (a.password == null) {
            return Reply.error(400, "EmptyPassword", "账号尚未激活，请设置密码");
        }
        if (!a.password.equals(call.param("password"))) {
            return Reply.error(401, "WrongPassword", "密码错误");
        }
        return loginResult(a);
    }

    private Reply loginResult(Account a) {
        Token t = new Token();
        t.userId = a.userId;
        t.expiry = server.now() + tokenTtlSeconds * 1000L;
        String token = hex(32);
        tokens.put(token, t);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", a.userId);
        o.addProperty("token", token);
        o.addProperty("ttl", tokenTtlSeconds);
        return Reply.json(200, o);
    }

    private Reply exists(Call call) {
        Account a = byMobile.get(call.param("account"));
        if (a != null && a.password == null) {
            return Reply.error(400, "EmptyPassword", "账号尚未设置密码，请激活");
        }
        JsonObject o = new JsonObject();
        o.addProperty("exist", a != null ? "yes" : "no");
        return Reply.json(200, o);
    }

    private Reply resetPassword(Call call) {
        Account a = byMobile.get(call.param("mobile"));
        if (a == null) {
            return Reply.error(404, "AccountNotFound", "账号不存在");
        }
        if (call.param("new_password").isEmpty()) {
            return Reply.error(400, "InvalidPassword", "密码不能为空");
        }
        if (!useCode(a.mobile, "find_password", call.param("smscode"))) {
            return badCode();
        }
        a.password = call.param("new_password");
        return Reply.json(200, new JsonObject());
    }

    private Reply activate(Call call) {
        Account a = byMobile.get(call.param("mobile"));
        if (a == null) {
            return Reply.error(404, "AccountNotFound", "账号不存在");
        }
        if (a.password != null) {
            return Reply.error(409, "AlreadyActivated", "账号已激活");
        }
        if (call.param("new_password").isEmpty()) {
            return Reply.error(400, "InvalidPassword", "密码不能为空");
        }
        // The activation form's code request type is not in the tree: a live code of any type counts.
        if (!useCode(a.mobile, null, call.param("smscode"))) {
            return badCode();
        }
        a.password = call.param("new_password");
        return Reply.json(200, new JsonObject());
    }

    private Reply bindMobile(Call call) {
        Account a = authenticate(call.header("Authorization"));
        if (a == null) {
            return Reply.error(401, "Unauthorized", "请先登录");
        }
        String mobile = call.param("mobile");
        if (!validMobile(mobile)) {
            return Reply.error(400, "InvalidMobile", "手机号格式不正确");
        }
        if (byMobile.containsKey(mobile)) {
            return Reply.error(409, "MobileInUse", "该手机号已被绑定");
        }
        if (!useCode(mobile, "bind_mobile", call.param("smscode"))) {
            return badCode();
        }
        byMobile.remove(a.mobile);
        a.mobile = mobile;
        a.countryCode = call.param("mobile_country_code");
        byMobile.put(mobile, a);
        JsonObject o = new JsonObject();
        o.addProperty("mobile", mobile);
        return Reply.json(200, o);
    }

    private Reply logout(Call call) {
        String header = call.header("Authorization");
        Account a = authenticate(header);
        if (a == null) {
            return Reply.error(401, "Unauthorized", "请先登录");
        }
        // authenticate has already checked this header, so the decode and the colon search cannot
        // fail here; the token after the colon is dropped at once, while other tokens of the same
        // user stay valid.
        String decoded = new String(Base64.getMimeDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        tokens.remove(decoded.substring(decoded.indexOf(':') + 1));
        return Reply.json(200, new JsonObject());
    }

    private static Reply badCode() {
        return Reply.error(400, "InvalidSmsCode", "验证码错误或已过期");
    }

    private static boolean validMobile(String mobile) {
        return mobile.matches("\\d{5,20}");
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ api/user (child profile)

    Reply userInfo(Account a) {
        if (a.child == null) {
            return Reply.api(7001, "请先添加孩子信息", null);
        }
        Child c = a.child;
        JsonObject o = new JsonObject();
        o.addProperty("roleId", c.roleId);
        o.addProperty("realName", c.realName);
        o.addProperty("sex", c.sex);
        o.addProperty("birthday", c.birthday);
        o.addProperty("age", age(c.birthday));
        o.addProperty("headPortraitUrl", c.headPortraitUrl);
        o.addProperty("publicStatus", c.publicStatus);
        o.addProperty("mobilePhone", a.mobile);
        o.addProperty("unReadCount", server.content.unreadCount(a));
        return Reply.ok(o);
    }

    Reply addChild(Call call, Account a) throws IOException {
        if (a.child != null) {
            return Reply.api(5001, "孩子信息已存在", null);
        }
        Child c = new Child();
        c.publicStatus = 1;
        String error = fill(c, call);
        if (error != null) {
            return Reply.api(4001, error, null);
        }
        a.child = c;
        return Reply.ok(null);
    }

    Reply updateChild(Call call, Account a) throws IOException {
        if (a.child == null) {
            return Reply.api(7001, "请先添加孩子信息", null);
        }
        Child c = new Child();
        c.headPortraitUrl = a.child.headPortraitUrl;
        c.publicStatus = a.child.publicStatus;
        String error = fill(c, call);
        if (error != null) {
            return Reply.api(4001, error, null);
        }
        a.child = c;
        return Reply.ok(null);
    }

    /** Reads roleId, realName, sex, birthday, publicStatus and the headPortrait file; an error text or null. */
    private String fill(Child c, Call call) throws IOException {
        c.roleId = call.intParam("roleId", 0);
        c.realName = call.param("realName");
        c.sex = call.intParam("sex", 0);
        c.birthday = call.param("birthday");
        c.publicStatus = call.intParam("publicStatus", c.publicStatus);
        if (c.roleId < 1 || c.roleId > 7) {
            return "角色不正确";
        }
        if (c.realName.isEmpty()) {
            return "请填写孩子的名字";
        }
        if (c.birthday.isEmpty()) {
            return "请选择孩子的生日";
        }
        Call.Part avatar = call.file("headPortrait");
        if (avatar != null && avatar.data.length > 0) {
            c.headPortraitUrl = server.saveUpload(avatar);
        }
        return null;
    }

    private String age(String birthday) {
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(birthday == null ? "" : birthday);
        if (!m.find()) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(server.now());
        int years = now.get(Calendar.YEAR) - Integer.parseInt(m.group(1));
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        int bm = Integer.parseInt(m.group(2));
        if (month < bm || (month == bm && day < Integer.parseInt(m.group(3)))) {
            years--;
        }
        return Math.max(0, years) + "岁";
    }
}
