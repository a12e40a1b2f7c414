package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.ApiServer;

/** The local API server, called in-process the way the app calls its hosts, through ApiHosts. */
public class ApiServerTest {
    private static ApiServer server;
    private static String base;

    @BeforeClass
    public static void start() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ApiServer(new File("stubs/server/seed.json")).start(port);
        base = "http://127.0.0.1:" + port;
        System.setProperty(ApiHosts.PROPERTY, base);
    }

    @AfterClass
    public static void stop() {
        server.stop();
        System.clearProperty(ApiHosts.PROPERTY);
    }

    private static byte[] call(String method, String url, String type, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiHosts.resolve(url)).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            c.getOutputStream().write(body);
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** A form post like VibeUtils.postAsync's; pairs of name and value. */
    private static JsonObject post(String url, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        byte[] out = call("POST", url, "application/x-www-form-urlencoded", body.toString().getBytes(UTF_8));
        return JsonParser.parseString(new String(out, UTF_8)).getAsJsonObject();
    }

    private static String[] session(String token) throws IOException {
        JsonObject login = post("https://user.video-maker.example/vibe/user/login", "type", "google", "token", token);
        return new String[]{"accessToken", login.get("accessToken").getAsString(), "openId", login.get("openid").getAsString()};
    }

    private static JsonObject post(String url, String[] session, String... form) throws IOException {
        String[] all = new String[session.length + form.length];
        System.arraycopy(session, 0, all, 0, session.length);
        System.arraycopy(form, 0, all, session.length, form.length);
        return post(url, all);
    }

    @Test
    public void likeShowsInUidListUntilTakenBack() throws IOException {
        String[] s = session("liker");
        JsonObject like = post("https://fud.example/vibe/user/video/like", s, "data", "{\"videoUid\":\"v2\",\"like\":\"true\"}");
        assertTrue(like.get("result").getAsBoolean());
        assertEquals(32, like.get("likeCount").getAsInt());
        String uidList = "https://api.example/vibe/user/video/like/uidList";
        assertEquals("v2", post(uidList, s, "size", "20", "pageToken", "").getAsJsonArray("list").get(0).getAsString());

        post("https://fud.example/vibe/user/video/like", s, "data", "{\"videoUid\":\"v2\",\"like\":\"false\"}");
        assertEquals(0, post(uidList, s, "size", "20", "pageToken", "").getAsJsonArray("list").size());
        assertEquals(10402, post(uidList, "accessToken", "stale", "openId", s[3]).get("code").getAsInt());
    }

    @Test
    public void uploadedAndPublishedVideoShowsInUserListUntilDeleted() throws IOException {
        String[] s = session("publisher");
        JsonObject oss = post("https://api.example/vibe/oss/token", s);
        String videoUrl = oss.get("Endpoint").getAsString() + "/" + oss.get("Bucket").getAsString() + "/"
                + oss.get("Prefix").getAsString() + "clip.mp4";
        byte[] clip = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        call("PUT", videoUrl, "video/mp4", clip);
        assertArrayEquals(clip, call("GET", videoUrl, null, null));

        String data = "{\"templateId\":\"1\",\"videoUrl\":\"" + videoUrl + "\",\"videoTitle\":\"Mine\",\"imageList\":[]}";
        String publish = "https://user.video-maker.example/vibe/user/video/publish";
        String videoUid = post(publish, s, "timestamp", "1", "data", data).get("videoUid").getAsString();
        assertEquals(10007, post(publish, s, "timestamp", "2", "data", data).get("code").getAsInt());

        String list = "https://user.video-maker.example/vibe/user/video/list";
        JsonObject mine = post(list, s, "pageToken", "", "size", "20");
        assertEquals(videoUid, mine.getAsJsonArray("items").get(0).getAsJsonObject().get("uid").getAsString());
        assertTrue(mine.getAsJsonObject("baseData").getAsJsonObject("templates").has("1"));
        assertEquals(1, post("https://user.video-maker.example/vibe/user/video/checkPassCount", s).get("count").getAsInt());

        String delete = "{\"videoUid\":\"" + videoUid + "\"}";
        assertEquals(0, post("https://api.example/app/user/video/delete", s, "data", delete).get("code").getAsInt());
        assertEquals(0, post(list, s, "pageToken", "", "size", "20").getAsJsonArray("items").size());
        assertFalse(post("https://api.videoapp.example/vibe/dataset/new", "pageToken", "", "size", "20").toString().contains(videoUid));
    }

    @Test
    public void apiHostsMapsOnlyTheBackendHosts() {
        assertEquals(base + "/", ApiHosts.resolve("http://203.0.113.10:8100/"));
        assertEquals(base + "/vibe/page/home?languageCode=en", ApiHosts.resolve("https://api.video-maker.example/vibe/page/home?languageCode=en"));
        assertEquals("https://cdn.example.org/a.png", ApiHosts.resolve("https://cdn.example.org/a.png"));
    }
}
