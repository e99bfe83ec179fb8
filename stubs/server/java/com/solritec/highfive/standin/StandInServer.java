/*
 * Stand-in for the app's HTTP server (account/v1, sms/v1 and api/ calls, plus the media they point
 * at), which can't be had here. It keeps its state in memory, seeded from stubs/server/data.
 * Start: StandInServer.start(port) in a test (0 = any free port), or main(port [dataDir]).
 */
package com.solritec.highfive.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an HTTP server on the loopback address and keeps all its state in memory, loaded when it is
 * built from content.json in a data directory named by the standin.data property or found by
 * walking up from the working directory. Every request goes through serve, which streams files
 * under media/ and uploads/ straight from disk and honours a single byte range. All other paths
 * are routed to Accounts, Content or Study while holding the server's monitor, and the resulting
 * Reply is written by send; any exception becomes a 500 error reply. API paths other than help
 * info and the version check need an Authorization header that accounts.authenticate accepts, or
 * else they get an envelope with status 7011. The constructor builds Accounts, Study and Content
 * before it calls accounts.seedStudy. Times come from now(), the real clock plus an offset that
 * advanceClock adds to.
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 8099;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final File dataDir;
    private final File uploadDir;
    private volatile long clockOffset;
    private int uploadCount;

    final Accounts accounts;
    final Content content;
    final Study study;

    private StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
        uploadDir = Files.createTempDirectory("standin-uploads").toFile();
        JsonObject data;
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dataDir, "content.json")), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        }
        accounts = new Accounts(this, data);
        study = new Study(this);
        content = new Content(this, data);
        accounts.seedStudy(data);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** Starts a server on 127.0.0.1 (the loopback address); port 0 takes any free port. */
    public static StandInServer start(int port) throws IOException {
        return start(port, findDataDir());
    }

    public static StandInServer start(int port, File dataDir) throws IOException {
        StandInServer server = new StandInServer(port, dataDir);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("Stand-in server (not the real service) at " + server.baseUrl()
                + " , data from " + server.dataDir.getAbsolutePath());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app is pointed at, ending in "/": both account/v1/.. and api/.. go under it. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * The server's clock: the real time plus whatever advanceClock added (tests use it for expiry).
     * Read through java.time, so a test runner that fakes System.currentTimeMillis() in the calling
     * code does not move it.
     */
    public long now() {
        return java.time.Instant.now().toEpochMilli() + clockOffset;
    }

    public void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** The last SMS code "sent" to a number (it is also printed on the server's output), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (this) {
            return accounts.lastSmsCode(mobile);
        }
    }

    /** Marks a resource as changed now (version 1) or withdrawn (any other version), for the next sync. */
    public void touchResource(long resourceId, int version) {
        synchronized (this) {
            content.touchResource(resourceId, version);
        }
    }

    /** The feedback received so far, as JSON texts (its text fields and the URLs of its images). */
    public java.util.List<String> feedback() {
        synchronized (this) {
            return study.feedback();
        }
    }

    private static File findDataDir() {
        String prop = System.getProperty("standin.data");
        if (prop != null) {
            return new File(prop);
        }
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, "stubs/server/data");
            if (new File(candidate, "content.json").isFile()) {
                return candidate;
            }
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dstandin.data=DIR");
    }

    String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Makes a path like "media/x.png" or "uploads/3-a.jpg" into a full URL of this server. */
    String url(String path) {
        return baseUrl + path;
    }

    /** Keeps an uploaded part and returns the URL it is served back under. */
    String saveUpload(Call.Part part) throws IOException {
        String name;
        synchronized (this) {
            name = (++uploadCount) + "-" + (part.filename == null ? "file" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        }
        Files.write(new File(uploadDir, name).toPath(), part.data);
        return url("uploads/" + name);
    }

    // ------------------------------------------------------------------ routing

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            String path = call.path;
            if (path.startsWith("media/")) {
                String name = path.substring("media/".length());
                File file = new File(new File(dataDir, "media"), name);
                Matcher m = Pattern.compile("^\\d+-(.+)$").matcher(name);
                if (!file.isFile() && m.matches()) {
                    // A resource's own copy of a shared placeholder: "<resource id>-<file>".
                    file = new File(new File(dataDir, "media"), m.group(1));
                }
                sendFile(call, file);
            } else if (path.startsWith("uploads/")) {
                sendFile(call, new File(uploadDir, path.substring("uploads/".length())));
            } else {
                Reply reply;
                synchronized (this) {
                    reply = route(call);
                }
                send(exchange, reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, Reply.error(500, "ServerError", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private Reply route(Call call) throws IOException {
        String path = call.path;
        if (path.startsWith("account/v1/") || path.startsWith("sms/v1/")) {
            return accounts.handle(call);
        }
        if (path.startsWith("share/")) {
            return study.sharePage(path.substring("share/".length()));
        }
        if (path.startsWith("page/")) {
            return content.page(path.substring("page/".length()));
        }
        if (!path.startsWith("api/")) {
            return Reply.error(404, "NotFound", "no such path: " + path);
        }
        // Help texts and the version check are read before login too (login help, agreement).
        if (path.startsWith("api/app/help/info/")) {
            return content.help(path.substring("api/app/help/info/".length()));
        }
        if (path.startsWith("api/app/versionUpgrade/")) {
            return content.version();
        }
        Accounts.Account user = accounts.authenticate(call.header("Authorization"));
        if (user == null) {
            return Reply.api(7011, "登录已过期，请重新登录", null);
        }
        switch (path) {
            case "api/user/info":
                return accounts.userInfo(user);
            case "api/user/add/info":
                return accounts.addChild(call, user);
            case "api/user/update/child":
                return accounts.updateChild(call, user);
            case "api/user/status":
                return content.userStatus(user);
            case "api/user/applyTryuse":
                return content.applyTryUse(user);
            case "api/item/list":
                return content.issueList(call, user);
            case "api/item/sub/list":
                return content.subItemList(call, user);
            case "api/item/sub/resources/synchronize":
                return content.synchronize(call, user);
            case "api/app/push/list":
                return content.pushList(call, user);
            case "api/app/push/info":
                return content.pushInfo(call, user);
            case "api/app/push/allread":
                return content.pushAllRead(user);
            case "api/app/feedback":
                return study.feedback(call, user);
            case "api/statistics/learning/today":
                return study.today(user);
            case "api/statistics/commit/learn/detail":
                return study.commitLearnDetail(call, user);
            case "api/statistics/update/step/progress":
                return study.stepProgress(call, user);
            case "api/statistics/score/stat":
                return study.scoreStat(user);
            case "api/statistics/ranking/stat":
                return study.rankStat(user);
            case "api/statistics/reviews/stat":
                return study.reviewStat(user);
            case "api/statistics/commit/praise":
                return study.praise(call, user);
            case "api/share/add/info":
                return study.share(call, user);
            default:
                return Reply.api(404, "no such call: " + path, null);
        }
    }

    // ------------------------------------------------------------------ output

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] body = reply.body;
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** Plain GET/HEAD of a file, with a single "Range: bytes=a-b" honoured (video players and downloads ask for it). */
    private static void sendFile(Call call, File file) throws IOException {
        HttpExchange exchange = call.exchange;
        if (!file.isFile()) {
            send(exchange, Reply.error(404, "NotFound", "no such file"));
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = call.header("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && (m.group(1).length() > 0 || m.group(2).length() > 0)) {
            if (m.group(1).length() == 0) {
                start = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                start = Long.parseLong(m.group(1));
                if (m.group(2).length() > 0) {
                    end = Math.min(end, Long.parseLong(m.group(2)));
                }
            }
            if (start >= length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = end - start + 1;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(count));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, count == 0 ? -1 : count);
        try (InputStream in = new FileInputStream(file); OutputStream out = exchange.getResponseBody()) {
            long skipped = 0;
            while (skipped < start) {
                skipped += in.skip(start - skipped);
            }
            byte[] buf = new byte[8192];
            while (count > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, count));
                if (n < 0) {
                    break;
                }
                out.write(buf, 0, n);
                count -= n;
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".json")) return "application/json";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }
}
