/*
 * Serves a one-file zip from a local JDK HttpServer and has TemplateManager download it, check it
 * against its MD5, unzip it and report it ready. A listener records events in order. The test
 * polls the main looper until it sees ready or a failure, and always stops the server. Finally it
 * expects exactly four events and reads the unzipped config.json through getConfigPath.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.EncryptUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** A template package served on this machine is downloaded, checked, unzipped and reported ready. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDownloadTest {

    @Test
    public void packageIsDownloadedUnzippedAndReady() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("config.json"));
            // The bgm value is what the test later looks for in the unzipped config.
            zip.write("{\"cv\":3,\"id\":7,\"bgm\":\"bgm.aac\",\"segments\":[]}".getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = bytes.toByteArray();
        // Port 0 makes the system pick a free port, which getAddress() reports below.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // okdownload asks for the length with HEAD: JDK 17's server sends no Content-Length for HEAD
        // by itself, which would make the package look chunked.
        http.createContext("/t7.zip", ex -> {
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            // A length of -1 tells HttpServer that no body follows, which HEAD needs. GET gets a
            // fixed length and the bytes.
            ex.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                ex.getResponseBody().write(body);
            }
            ex.close();
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/t7.zip";
        StringBuilder events = new StringBuilder();
        // The shared singleton is used, so its state can carry over to other tests in the same
        // process.
        TemplateManager manager = TemplateManager.InstanceHolder.INSTANCE;
        manager.addTemplate(url, new Template() {
            public void onDownloadStarted(String u) { events.append("start "); }
            public void onDownloadSucceeded(String u) { events.append("downloaded "); }
            public void onDownloadFailed(String u, int code, String msg) { events.append("failed" + code + " "); }
            public void onDownloadCancelled(String u) { events.append("cancelled "); }
            public void onUnzipStart(String u) { events.append("unzip "); }
            public void onUnzipFailed(String u) { events.append("unzipFailed "); }
            public void onReady(String u) { events.append("ready"); }
        });
        // okdownload checks the free space before it writes; Robolectric reports none by default.
        ShadowStatFs.registerStats(manager.getTemplateDir(), 1000, 1000, 1000);
        try {
            // The checksum given is the hex MD5 of the exact bytes served, so the check passes
            // unless the body changes.
            manager.loadTemplate(url, EncryptUtils.encryptMD5ToString(body));
            // Waits up to 200 rounds of 25 ms, about 5 s. The contains("failed") check also stops
            // on "unzipFailed", since that event name contains "failed".
            for (int i = 0; i < 200 && !events.toString().endsWith("ready")
                    && !events.toString().contains("failed"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
        } finally {
            // The server is stopped in finally, so its port and thread are released even when
            // loading throws.
            http.stop(0);
        }
        // Any other event, a repeat or a different order fails here, including an
        // onDownloadCancelled call.
        assertEquals("start downloaded unzip ready", events.toString());
        File config = new File(manager.getConfigPath(url));
        assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("bgm.aac"));
    }
}
