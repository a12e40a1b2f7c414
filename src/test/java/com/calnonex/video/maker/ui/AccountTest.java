package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.push.MyFirebaseMessagingService;
import com.calnonex.video.maker.ui.webview.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ApiServer;
import unnamed.Analytics;
import unnamed.ApiHosts;
import unnamed.LoginEvent;
import unnamed.LoginHelper;
import unnamed.UserSession;
import unnamed.UserVideoFragment;

/** Sign-in, publishing, the profile, a web page and push, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static ApiServer server;
    public final List<LoginEvent> loginEvents = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ApiServer(new File("stubs/server/seed.json")).start(port);
        System.setProperty(ApiHosts.PROPERTY, "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ApiHosts.PROPERTY);
    }

    @Before
    public void signedOut() {
        UserSession.Holder.INSTANCE.clear();
        LoginHelper.providerToken = null;
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents.add(event);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    static LoginActivity signIn(String providerToken) throws InterruptedException {
        LoginHelper.providerToken = providerToken;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.privacyCheckBox.setChecked(true);
        login.googleButton.performClick();
        waitFor(login::isFinishing);
        return login;
    }

    @Test
    public void providerTokenSignsInAndPostsLoginEvent() throws Exception {
        EventBus.getDefault().register(this);
        LoginActivity login = signIn("google-user-1");
        EventBus.getDefault().unregister(this);
        assertTrue(UserSession.Holder.INSTANCE.isLoggedIn());
        assertEquals(1, loginEvents.size());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void withoutProviderTokenSignInIsCancelled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.privacyCheckBox.setChecked(true);
        login.facebookButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!login.isFinishing() && !UserSession.Holder.INSTANCE.isLoggedIn());
    }

    @Test
    public void publishUploadsCoverAndVideoAndProfileListsIt() throws Exception {
        signIn("google-user-2");
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File video = new File(dir, "clip.mp4");
        File cover = new File(dir, "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TemplateInfo template = new TemplateInfo();
        template.setTemplateId(101);
        VideoInfo info = new VideoInfo();
        info.setTemplateInfo(template);
        info.setTemplateId(101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShareActivity.class)
                .putExtra("key_video_with_end_path", video.getPath()).putExtra("key_video_path", video.getPath())
                .putExtra("key_pickimg_path", cover.getPath()).putExtra("key_videoinfo", info);
        // Robolectric's MediaPlayer plays only sources it is told about.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video.getPath()), null),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoShareActivity share = Robolectric.buildActivity(VideoShareActivity.class, intent).setup().get();
        share.publishVideo("Beach day");
        waitFor(() -> share.uploadInfo != null && share.uploadInfo.getUploadState() == 105);

        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().visible().get();
        waitFor(() -> user.isInitialized);
        UserVideoFragment mine = (UserVideoFragment) user.templates.get(0);
        waitFor(() -> mine.adapter != null && !mine.adapter.videos.isEmpty());
        assertEquals("Beach day", mine.adapter.videos.get(0).getVideoTitle());
    }

    @Test
    public void webPageLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1/page/privacy").putExtra("title", "Privacy");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/page/privacy", shadowOf(page.progressWebView.webView).getLastLoadedUrl());
    }

    @Test
    public void pushTokenIsLoggedInTwoParts() {
        String token = new String(new char[150]).replace('\0', 't');
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken(token);
        Analytics.Event event = Analytics.Holder.INSTANCE.events.get(Analytics.Holder.INSTANCE.events.size() - 1);
        assertEquals("notice_token", event.name);
        assertEquals(90, event.params.getString("token0").length());
        assertEquals(60, event.params.getString("token1").length());
    }
}
