/*
 * Serves every path through handle on 127.0.0.1. handle reads the body, builds the base URL from
 * the Host header, merges query and body into params (skipped for bucket object paths) and passes
 * them to route, which picks an endpoint by exact path and then by prefix. Endpoints that need a
 * user call auth, which looks the access token up in tokens, a map that only login fills. Raw
 * results go out as they are and all others as JSON with status 200. An ApiError becomes its own
 * code, and any other RuntimeException becomes code 10400. The shared seq counter numbers new
 * users, videos and comments alike.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's own backend (the hosts under .example and 203.0.113.10:8100), which
 * can't be had here. Keeps users, sessions, templates, videos, data sets, banners, comments,
 * likes and uploaded objects in memory, seeded from seed.json; every change shows in later
 * answers. Responses are flat JSON: code (0 = ok), msg, then the fields of the app's bean.
 */
public class ApiServer {
    static final String BUCKET = "vibe-local";

    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> logins = new HashMap<>();
    final Map<String, Map<String, Object>> templates = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> videos = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> dataSets = new LinkedHashMap<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    final Map<String, Map<String, Object>> comments = new LinkedHashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>();
    final Map<String, Set<String>> commentLikes = new HashMap<>();
    final Map<String, Integer> passed = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, byte[]> packages = new HashMap<>();
    final File mediaDir;
    String regionCode;
    String publishDataSet;
    int seq = 1000;
    HttpServer http;

    record Raw(int status, String type, byte[] body, String etag) {
        Raw(int status, String type, byte[] body) {
            this(status, type, body, null);
        }
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    @SuppressWarnings("unchecked")
    public ApiServer(File seedFile) throws IOException {
        mediaDir = new File(seedFile.getAbsoluteFile().getParentFile(), "media");
        Map<String, Object> seed = (Map<String, Object>) Json.parse(Files.readString(seedFile.toPath()));
        regionCode = (String) seed.get("regionCode");
        publishDataSet = (String) seed.get("publishDataSet");
        for (Object o : (List<Object>) seed.get("users")) {
            Map<String, Object> u = (Map<String, Object>) o;
            users.put((String) u.get("uid"), u);
        }
        for (Object o : (List<Object>) seed.get("templates")) {
            Map<String, Object> t = (Map<String, Object>) o;
            templates.put(String.valueOf(t.get("templateId")), t);
            Object config = t.remove("package");
            if (config != null) {
                String path = "/template/" + t.get("templateId") + ".zip";
                byte[] zip = templatePackage((Map<String, Object>) config);
                packages.put(path, zip);
                t.put("packageUrl", path);
                t.put("packageMd5", md5(zip));
                t.put("packageSize", (long) zip.length);
            }
        }
        for (Object o : (List<Object>) seed.get("videos")) {
            Map<String, Object> v = (Map<String, Object>) o;
            String uid = (String) v.get("uid");
            v.putIfAbsent("imageUrl", "/media/" + uid + ".png");
            v.putIfAbsent("preImageUrl", v.get("imageUrl"));
            v.putIfAbsent("preType", "image");
            v.putIfAbsent("videoUrl", "/media/" + uid + ".mp4");
            v.putIfAbsent("status", 2L);
            for (String key : new String[]{"viewCount", "likeCount", "commentCount"}) {
                v.putIfAbsent(key, 0L);
            }
            videos.put(uid, v);
        }
        for (Object o : (List<Object>) seed.get("dataSets")) {
            Map<String, Object> d = (Map<String, Object>) o;
            dataSets.put((String) d.get("code"), d);
        }
        for (Object o : (List<Object>) seed.get("banners")) {
            banners.add((Map<String, Object>) o);
        }
        for (Object o : (List<Object>) seed.get("comments")) {
            Map<String, Object> c = (Map<String, Object>) o;
            addComment((String) c.get("userId"), (String) c.get("targetId"), (String) c.get("comment"), "20");
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8100;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        new ApiServer(seed).start(port);
        System.out.println("ApiServer listening on http://127.0.0.1:" + port);
    }

    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = path.startsWith("/" + BUCKET + "/") ? Map.of() : params(ex, body);
            out = route(ex.getRequestMethod(), path, p, body, base);
        } catch (ApiError e) {
            out = result(e.code, e.getMessage());
        } catch (RuntimeException e) {
            out = result(10400, "bad request: " + e);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=utf-8", Json.write(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type());
        if (raw.etag() != null) {
            ex.getResponseHeaders().set("ETag", raw.etag());
        }
        // A HEAD answer gets its length by hand: the JDK server sends none for HEAD, and
        // downloaders ask HEAD for it first.
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(raw.body().length));
        }
        ex.sendResponseHeaders(raw.status(), head || raw.body().length == 0 ? -1 : raw.body().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body());
        }
    }

    /** Query string and body (form or JSON object) merged into one map of strings. */
    @SuppressWarnings("unchecked")
    static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> p = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") && text.trim().startsWith("{")) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) Json.parse(text)).entrySet()) {
                Object v = e.getValue();
                p.put(e.getKey(), v instanceof String ? (String) v : Json.write(v));
            }
        } else if (type.contains("form")) {
            decodeForm(text, p);
        }
        return p;
    }

    static void decodeForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    Object route(String method, String path, Map<String, String> p, byte[] body, String base) throws IOException {
        switch (path) {
            case "/vibe/page/home": return home(base);
            case "/vibe/video/action": return action(p);
            case "/vibe/template/all": return allTemplates(base);
            case "/vibe/comment/list": return commentList(p, base);
            case "/vibe/user/login": return login(p);
            case "/vibe/user/info": return userInfo(auth(p), base);
            case "/vibe/user/logout":
                auth(p);
                tokens.remove(p.get("accessToken"));
                return result(0, "success");
            case "/vibe/user/video/checkPassCount": {
                Integer count = passed.remove(auth(p));
                return put(result(0, "success"), "count", count == null ? 0 : count);
            }
            case "/vibe/user/video/like": return like(auth(p), p);
            case "/vibe/user/video/like/uidList": return likeUidList(auth(p), p);
            case "/vibe/user/video/like/list": {
                String uid = auth(p);
                List<String> liked = new ArrayList<>(likes.getOrDefault(uid, Set.of()));
                Collections.reverse(liked);
                return videoPage(visible(liked), p, base);
            }
            case "/vibe/user/video/list": {
                String uid = auth(p);
                List<String> mine = new ArrayList<>();
                for (Map<String, Object> v : videos.values()) {
                    if (uid.equals(v.get("userId")) && num(v.get("status")) != 0) {
                        mine.add(0, (String) v.get("uid"));
                    }
                }
                return videoPage(mine, p, base);
            }
            case "/vibe/user/video/publish": return publish(auth(p), p);
            case "/app/user/video/delete": return delete(auth(p), p);
            // Photos sent for processing (cartoon) may come before any sign-in: no token, a guest prefix.
            case "/vibe/oss/token": return ossToken(p.getOrDefault("accessToken", "").isEmpty() ? "guest" : auth(p), base);
            case "/vibe/image/cartoon": return cartoon(p, base);
            case "/vibe/comment/publish": return commentPublish(auth(p), p, base);
            case "/vibe/comment/like": return commentLike(auth(p), p);
            default:
        }
        if (path.startsWith("/vibe/dataset/")) {
            Map<String, Object> ds = dataSets.get(path.substring("/vibe/dataset/".length()));
            if (ds == null) {
                throw new ApiError(10404, "no such data set");
            }
            return videoPage(visible(ids(ds)), p, base);
        } else if (path.startsWith("/" + BUCKET + "/")) {
            if ("PUT".equals(method)) {
                objects.put(path, body);
                return new Raw(200, "application/xml", new byte[0], '"' + md5(body) + '"');
            }
            byte[] data = objects.get(path);
            return data == null ? new Raw(404, "text/plain", "no such object".getBytes()) : new Raw(200, mime(path), data);
        } else if (packages.containsKey(path)) {
            return new Raw(200, "application/zip", packages.get(path));
        } else if (path.startsWith("/media/")) {
            return media(path.substring("/media/".length()));
        } else if (path.startsWith("/page/")) {
            String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + path.substring(6)
                    + "</title></head><body><h3>" + path.substring(6) + "</h3><p>Video Maker</p></body></html>";
            return new Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(404, "application/json", Json.write(result(404, "no such endpoint: " + path)).getBytes());
    }

    // ---- helpers ----

    static Map<String, Object> result(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> put(Map<String, Object> m, String key, Object value) {
        m.put(key, value);
        return m;
    }

    static long num(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).longValue() : Long.parseLong(o.toString());
    }

    @SuppressWarnings("unchecked")
    static List<String> ids(Map<String, Object> ds) {
        return (List<String>) ds.computeIfAbsent("videos", k -> new ArrayList<String>());
    }

    static String abs(String base, Object url) {
        String s = url == null ? "" : url.toString();
        return s.startsWith("/") ? base + s : s;
    }

    /** The user id of the session named by accessToken (and openId, when sent). */
    String auth(Map<String, String> p) {
        String uid = tokens.get(p.get("accessToken"));
        String openId = p.get("openId");
        if (uid == null || (openId != null && !openId.isEmpty() && !openId.equals(uid))) {
            throw new ApiError(10402, "token invalid");
        }
        return uid;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> data(Map<String, String> p) {
        String data = p.get("data");
        return data == null || data.isEmpty() ? new HashMap<>() : (Map<String, Object>) Json.parse(data);
    }

    List<String> visible(List<String> uids) {
        List<String> out = new ArrayList<>();
        for (String uid : uids) {
            Map<String, Object> v = videos.get(uid);
            if (v != null && num(v.get("status")) == 2) {
                out.add(uid);
            }
        }
        return out;
    }

    Map<String, Object> video(Map<String, Object> v, String base) {
        Map<String, Object> out = new LinkedHashMap<>(v);
        for (String key : new String[]{"imageUrl", "videoUrl", "preImageUrl", "preVideoUrl"}) {
            if (v.get(key) != null) {
                out.put(key, abs(base, v.get(key)));
            }
        }
        return out;
    }

    Map<String, Object> videoUser(String uid, String base) {
        Map<String, Object> u = users.get(uid);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("avatar", abs(base, u.getOrDefault("avatar", "/media/avatar_" + uid + ".png")));
        out.put("name", u.getOrDefault("nickName", u.get("userName")));
        out.put("userId", uid);
        return out;
    }

    /** templates, users and regionCode for the given videos, the way HomeDataProcessor reads them. */
    Map<String, Object> baseData(Collection<Map<String, Object>> vs, String base) {
        Map<String, Object> ts = new LinkedHashMap<>();
        Map<String, Object> us = new LinkedHashMap<>();
        for (Map<String, Object> v : vs) {
            String tid = String.valueOf(num(v.get("templateId")));
            if (templates.containsKey(tid)) {
                Map<String, Object> t = new LinkedHashMap<>(templates.get(tid));
                t.put("packageUrl", abs(base, t.get("packageUrl")));
                ts.put(tid, t);
            }
            if (users.containsKey(v.get("userId"))) {
                us.put((String) v.get("userId"), videoUser((String) v.get("userId"), base));
            }
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("templates", ts);
        b.put("users", us);
        b.put("regionCode", regionCode);
        return b;
    }

    /** One page of video uids: pageToken is the offset ("" = 0), "end" once nothing follows. */
    static Map<String, Object> pageInfo(List<String> all, Map<String, String> p, List<String> out) {
        String token = p.getOrDefault("pageToken", "");
        int offset = token.isEmpty() ? 0 : "end".equals(token) ? all.size() : Integer.parseInt(token);
        int size = Integer.parseInt(p.getOrDefault("size", "20"));
        int end = Math.min(all.size(), offset + size);
        out.addAll(all.subList(Math.min(offset, end), end));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("offset", offset);
        info.put("size", out.size());
        info.put("totalSize", all.size());
        info.put("pageToken", end >= all.size() ? "end" : String.valueOf(end));
        return info;
    }

    /** HomeMoreDataResult: pageInfo, items (VideoInfo) and their baseData. */
    Map<String, Object> videoPage(List<String> all, Map<String, String> p, String base) {
        List<String> page = new ArrayList<>();
        Map<String, Object> r = result(0, "success");
        r.put("pageInfo", pageInfo(all, p, page));
        List<Object> items = new ArrayList<>();
        List<Map<String, Object>> vs = new ArrayList<>();
        for (String uid : page) {
            vs.add(videos.get(uid));
            items.add(video(videos.get(uid), base));
        }
        r.put("items", items);
        r.put("baseData", baseData(vs, base));
        return r;
    }

    // ---- endpoints ----

    /** HomeDataResult: a banner section, a topic section ("list") and a category section. */
    Map<String, Object> home(String base) {
        List<Map<String, Object>> used = new ArrayList<>();
        List<Object> bannerList = new ArrayList<>();
        for (Map<String, Object> b : banners) {
            Map<String, Object> out = new LinkedHashMap<>(b);
            out.put("bannerUrl", abs(base, b.get("bannerUrl")));
            out.put("icon", abs(base, b.get("icon")));
            Map<String, Object> config = new LinkedHashMap<>();
            if ("video".equals(b.get("categoryCode"))) {
                Map<String, Object> v = videos.get(b.get("videoUid"));
                if (v == null || num(v.get("status")) != 2) {
                    continue;
                }
                used.add(v);
                config = video(v, base);
            } else {
                for (String key : new String[]{"dataSetCode", "title", "desc", "icon"}) {
                    config.put(key, "icon".equals(key) ? abs(base, b.get(key)) : b.getOrDefault(key, ""));
                }
                if (b.get("bannerLink") != null) {
                    out.put("bannerLink", abs(base, b.get("bannerLink")));
                }
            }
            out.put("bannerConfig", config);
            bannerList.add(out);
        }
        List<Object> items = new ArrayList<>();
        items.add(section("banner", List.of(put(new LinkedHashMap<>(), "list", bannerList))));
        for (String kind : new String[]{"list", "category"}) {
            List<Object> seconds = new ArrayList<>();
            for (Map<String, Object> ds : dataSets.values()) {
                if (kind.equals(ds.get("kind"))) {
                    seconds.add(second(ds, base, used));
                }
            }
            items.add(section(kind, seconds));
        }
        Map<String, Object> r = result(0, "success");
        r.put("items", items);
        r.put("baseData", baseData(used, base));
        return r;
    }

    static Map<String, Object> section(String position, List<Object> items) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("position", position);
        s.put("code", position);
        s.put("title", "");
        s.put("items", items);
        return s;
    }

    /** HomeSecondItemInfo for a data set, with its first page of videos in list. */
    Map<String, Object> second(Map<String, Object> ds, String base, List<Map<String, Object>> used) {
        List<String> all = visible(ids(ds));
        List<String> page = new ArrayList<>();
        Map<String, Object> info = pageInfo(all, Map.of("size", String.valueOf(ds.getOrDefault("homeSize", 6L))), page);
        Map<String, Object> s = new LinkedHashMap<>();
        for (String key : new String[]{"code", "title", "desc"}) {
            s.put(key, ds.get(key));
        }
        s.put("icon", abs(base, ds.get("icon")));
        List<Object> list = new ArrayList<>();
        List<Object> icons = new ArrayList<>();
        for (String uid : page) {
            used.add(videos.get(uid));
            list.add(video(videos.get(uid), base));
            if (icons.size() < 3) {
                icons.add(abs(base, videos.get(uid).get("imageUrl")));
            }
        }
        s.put("config", put(new LinkedHashMap<>(), "banners", icons));
        s.put("pageToken", info.get("pageToken"));
        s.put("totalSize", all.size());
        s.put("list", list);
        return s;
    }

    /** AllTemplateInfo: the templates of each category's videos. */
    Map<String, Object> allTemplates(String base) {
        Map<String, Object> r = result(0, "success");
        r.put("version", "1");
        r.put("timestamp", System.currentTimeMillis());
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> ds : dataSets.values()) {
            List<Map<String, Object>> vs = new ArrayList<>();
            for (String uid : visible(ids(ds))) {
                vs.add(videos.get(uid));
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", ds.get("title"));
            item.put("code", ds.get("code"));
            item.put("list", new ArrayList<>(((Map<?, ?>) baseData(vs, base).get("templates")).values()));
            items.add(item);
        }
        r.put("items", items);
        return r;
    }

    Map<String, Object> action(Map<String, String> p) {
        Map<String, Object> v = videos.get(p.get("videoUid"));
        if (v == null) {
            throw new ApiError(10404, "no such video");
        }
        if ("view".equals(p.get("action"))) {
            v.put("viewCount", num(v.get("viewCount")) + 1);
        }
        return result(0, "success");
    }

    Map<String, Object> login(Map<String, String> p) {
        String key = p.getOrDefault("type", "") + ":" + p.getOrDefault("token", "");
        if (p.getOrDefault("token", "").isEmpty()) {
            throw new ApiError(10400, "token required");
        }
        String uid = logins.get(key);
        if (uid == null) {
            uid = "u" + (++seq);
            Map<String, Object> u = new LinkedHashMap<>();
            String name = p.getOrDefault("name", "User " + seq);
            u.put("uid", uid);
            u.put("userName", name);
            u.put("nickName", name);
            u.put("avatar", p.getOrDefault("avatar", "/media/avatar_" + uid + ".png"));
            u.put("createTime", System.currentTimeMillis());
            u.put("locale", p.getOrDefault("locale", "en_US"));
            u.put("languageCode", p.getOrDefault("languageCode", "en"));
            u.put("timeZoneId", p.getOrDefault("timeZoneId", "UTC"));
            u.put("isVisitor", false);
            u.put("isSync", true);
            users.put(uid, u);
            logins.put(key, uid);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, uid);
        Map<String, Object> r = result(0, "success");
        r.put("accessToken", token);
        r.put("openid", uid);
        r.put("uid", uid);
        return r;
    }

    Map<String, Object> userInfo(String uid, String base) {
        Map<String, Object> r = result(0, "success");
        r.putAll(users.get(uid));
        r.put("avatar", abs(base, r.getOrDefault("avatar", "/media/avatar_" + uid + ".png")));
        return r;
    }

    Map<String, Object> like(String uid, Map<String, String> p) {
        Map<String, Object> d = data(p);
        Map<String, Object> v = videos.get(d.get("videoUid"));
        if (v == null || num(v.get("status")) == 0) {
            return put(result(10404, "no such video"), "result", false);
        }
        Set<String> mine = likes.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        boolean changed = Boolean.parseBoolean(String.valueOf(d.get("like")))
                ? mine.add((String) d.get("videoUid")) : mine.remove(d.get("videoUid"));
        if (changed) {
            v.put("likeCount", Math.max(0, num(v.get("likeCount")) + (mine.contains(d.get("videoUid")) ? 1 : -1)));
        }
        Map<String, Object> r = put(result(0, "success"), "result", true);
        return put(r, "likeCount", v.get("likeCount"));
    }

    Map<String, Object> likeUidList(String uid, Map<String, String> p) {
        List<String> liked = visible(new ArrayList<>(likes.getOrDefault(uid, Set.of())));
        Collections.reverse(liked);
        List<String> page = new ArrayList<>();
        Map<String, Object> r = result(0, "success");
        r.put("pageInfo", pageInfo(liked, p, page));
        r.put("list", page);
        return r;
    }

    Map<String, Object> publish(String uid, Map<String, String> p) {
        Map<String, Object> d = data(p);
        String videoUrl = (String) d.get("videoUrl");
        if (videoUrl == null || videoUrl.isEmpty()) {
            throw new ApiError(10400, "videoUrl required");
        }
        for (Map<String, Object> v : videos.values()) {
            if (uid.equals(v.get("userId")) && videoUrl.equals(v.get("videoUrl")) && num(v.get("status")) != 0) {
                throw new ApiError(10007, "video already published");
            }
        }
        List<?> images = (List<?>) d.getOrDefault("imageList", List.of());
        Map<String, Object> v = new LinkedHashMap<>();
        String videoUid = "v" + (++seq);
        v.put("uid", videoUid);
        v.put("imageUrl", images.isEmpty() ? "/media/" + videoUid + ".png" : images.get(0));
        v.put("preImageUrl", v.get("imageUrl"));
        v.put("preType", "image");
        v.put("videoUrl", videoUrl);
        v.put("videoTitle", d.getOrDefault("videoTitle", ""));
        v.put("templateId", num(d.get("templateId")));
        v.put("viewCount", 0L);
        v.put("likeCount", 0L);
        v.put("commentCount", 0L);
        v.put("status", 2L);
        v.put("userId", uid);
        v.put("videoLan", d.get("videoLan"));
        v.put("videoRegion", d.get("videoRegion"));
        videos.put(videoUid, v);
        if (dataSets.containsKey(publishDataSet)) {
            ids(dataSets.get(publishDataSet)).add(0, videoUid);
        }
        passed.merge(uid, 1, Integer::sum);
        return put(result(0, "success"), "videoUid", videoUid);
    }

    Map<String, Object> delete(String uid, Map<String, String> p) {
        Map<String, Object> v = videos.get(data(p).get("videoUid"));
        if (v == null || num(v.get("status")) == 0) {
            throw new ApiError(10404, "no such video");
        }
        if (!uid.equals(v.get("userId"))) {
            throw new ApiError(10403, "not your video");
        }
        v.put("status", 0L);
        for (Map<String, Object> ds : dataSets.values()) {
            ids(ds).remove(v.get("uid"));
        }
        return result(0, "success");
    }

    /** OssTokenResult; objects are then PUT to Endpoint/Bucket/key and served from there. */
    Map<String, Object> ossToken(String uid, String base) {
        Map<String, Object> r = result(0, "success");
        r.put("StatusCode", "200");
        r.put("AccessKeyId", "local-" + uid);
        r.put("AccessKeySecret", UUID.randomUUID().toString());
        r.put("SecurityToken", UUID.randomUUID().toString());
        r.put("Expiration", Instant.now().plusSeconds(3600).toString());
        r.put("Bucket", BUCKET);
        r.put("Endpoint", base);
        r.put("Prefix", "upload/" + uid + "/");
        return r;
    }

    Map<String, Object> addComment(String uid, String targetId, String text, String scopeType) {
        Map<String, Object> parent = comments.get(targetId);
        Map<String, Object> v = videos.get(parent != null ? parent.get("videoUid") : targetId);
        if (v == null || num(v.get("status")) == 0) {
            throw new ApiError(10404, "no such video or comment");
        }
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(10400, "comment required");
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", "c" + (++seq));
        c.put("targetId", targetId);
        c.put("videoUid", v.get("uid"));
        c.put("userId", uid);
        c.put("toUserId", parent != null ? parent.get("userId") : null);
        c.put("comment", text);
        c.put("scopeType", scopeType);
        c.put("time", System.currentTimeMillis());
        c.put("likeCount", 0L);
        c.put("replyCount", 0L);
        comments.put((String) c.get("id"), c);
        if (parent != null) {
            parent.put("replyCount", num(parent.get("replyCount")) + 1);
        } else {
            v.put("commentCount", num(v.get("commentCount")) + 1);
        }
        return c;
    }

    /** CommentInfo as the app reads it, with like set for the viewer. */
    Map<String, Object> comment(Map<String, Object> c, String viewer, String base) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : new String[]{"id", "time", "comment", "scopeType", "likeCount", "replyCount"}) {
            out.put(key, c.get(key));
        }
        out.put("status", 1);
        out.put("countryCode", regionCode);
        out.put("lanCode", "en");
        out.put("like", viewer != null && commentLikes.getOrDefault(viewer, Set.of()).contains(c.get("id")));
        out.put("disLike", false);
        out.put("userVo", commentUser((String) c.get("userId"), base));
        if (c.get("toUserId") != null) {
            out.put("toUserVo", commentUser((String) c.get("toUserId"), base));
        }
        return out;
    }

    Map<String, Object> commentUser(String uid, String base) {
        Map<String, Object> u = videoUser(uid, base);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("icon", u.get("avatar"));
        out.put("name", u.get("name"));
        out.put("uid", uid);
        return out;
    }

    /** CommentResult: the comments on a video or the replies to a comment, newest first. */
    Map<String, Object> commentList(Map<String, String> p, String base) {
        String viewer = tokens.get(p.get("accessToken"));
        List<String> all = new ArrayList<>();
        for (Map<String, Object> c : comments.values()) {
            if (c.get("targetId").equals(p.get("targetId"))) {
                all.add(0, (String) c.get("id"));
            }
        }
        List<String> page = new ArrayList<>();
        Map<String, Object> r = result(0, "success");
        r.put("timestamp", System.currentTimeMillis());
        r.put("pageInfo", pageInfo(all, p, page));
        List<Object> list = new ArrayList<>();
        for (String id : page) {
            list.add(comment(comments.get(id), viewer, base));
        }
        r.put("list", list);
        return r;
    }

    Map<String, Object> commentPublish(String uid, Map<String, String> p, String base) {
        Map<String, Object> c = addComment(uid, p.get("targetId"), p.get("comment"), p.getOrDefault("scopeType", ""));
        Map<String, Object> r = result(0, "success");
        r.putAll(comment(c, uid, base));
        return r;
    }

    /** status 2 likes the comment, 0 takes the like back. */
    Map<String, Object> commentLike(String uid, Map<String, String> p) {
        Map<String, Object> c = comments.get(p.get("commentId"));
        if (c == null) {
            throw new ApiError(10404, "no such comment");
        }
        Set<String> mine = commentLikes.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        boolean changed = "2".equals(p.get("status")) ? mine.add((String) c.get("id")) : mine.remove(c.get("id"));
        if (changed) {
            c.put("likeCount", Math.max(0, num(c.get("likeCount")) + (mine.contains(c.get("id")) ? 1 : -1)));
        }
        Map<String, Object> r = put(result(0, "success"), "result", true);
        return put(r, "likeCount", c.get("likeCount"));
    }

    // ---- media ----

    /** PNG placeholders are drawn here, one colour per name; .mp4 names get media/sample.mp4. */
    Object media(String name) throws IOException {
        if (name.endsWith(".mp4")) {
            return new Raw(200, "video/mp4", Files.readAllBytes(new File(mediaDir, "sample.mp4").toPath()));
        }
        byte[] png = images.get(name);
        if (png == null) {
            boolean square = name.startsWith("avatar") || name.startsWith("icon");
            int w = name.startsWith("banner") ? 360 : square ? 96 : 180;
            int h = name.startsWith("banner") ? 160 : square ? 96 : 320;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            png = bytes.toByteArray();
            images.put(name, png);
        }
        return new Raw(200, "image/png", png);
    }

    /**
     * The cartoon form of an uploaded photo (originUrl, an object of this server's bucket): its
     * colours cut to four levels a channel and its dark edges drawn black, stored beside it.
     */
    Map<String, Object> cartoon(Map<String, String> p, String base) throws IOException {
        String origin = p.getOrDefault("originUrl", "");
        String key = origin.startsWith(base) ? origin.substring(base.length()) : origin;
        byte[] data = objects.get(key);
        BufferedImage img = data == null ? null : ImageIO.read(new java.io.ByteArrayInputStream(data));
        if (img == null) {
            throw new ApiError(10404, "no such photo");
        }
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                int right = img.getRGB(Math.min(x + 1, img.getWidth() - 1), y);
                boolean edge = Math.abs((rgb & 0xff) - (right & 0xff)) > 64;
                out.setRGB(x, y, edge ? 0 : rgb & 0xc0c0c0 | 0x202020);
            }
        }
        String format = key.endsWith(".png") ? "png" : "jpg";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, format, bytes);
        String resultKey = "/" + BUCKET + "/cartoon/" + key.substring(key.lastIndexOf('/') + 1);
        objects.put(resultKey, bytes.toByteArray());
        Map<String, Object> r = put(result(0, "success"), "originUrl", origin);
        return put(r, "resultUrl", base + resultKey);
    }

    /**
     * A template package the way the app unzips and reads it: config.json (the seed's "package"
     * object) and, beside it, each file it names (bgm, segments' mv), cut from media/sample.mp4.
     */
    @SuppressWarnings("unchecked")
    byte[] templatePackage(Map<String, Object> config) throws IOException {
        Set<String> files = new LinkedHashSet<>();
        files.add((String) config.get("bgm"));
        for (Object segment : (List<Object>) config.getOrDefault("segments", List.of())) {
            Object mv = ((Map<String, Object>) segment).get("mv");
            if (mv != null) {
                files.add((String) mv);
            }
        }
        byte[] sample = Files.readAllBytes(new File(mediaDir, "sample.mp4").toPath());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("config.json"));
            zip.write(Json.write(config).getBytes(StandardCharsets.UTF_8));
            for (String name : files) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(sample);
            }
        }
        return bytes.toByteArray();
    }

    static String mime(String path) {
        return path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".png") ? "image/png"
                : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
