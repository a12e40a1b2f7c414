/*
 * Drives sign-in, video publishing, the profile screen, a banner's web page, the test screen's
 * template button and push-token logging through real activities under Robolectric. One local API
 * server serves the whole class: it starts before the first test and stops after the last through
 * HomeScreenTest's helpers, which also set and clear the host property the app resolves its URLs
 * with. Every test starts signed out with provider cancellation off, because the session holder
 * and LoginHelper.cancel are static and outlive a single test. The helpers poll the main looper
 * until a condition holds, replay the user's sign-in taps and read the stored user row to check
 * which account is current.
 */
package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.bean.VideoUserInfo;
import com.calnonex.video.maker.push.MyFirebaseMessagingService;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.webview.BannerWebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.Request;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ApiServer;
import unnamed.ApiHosts;
import unnamed.HttpConfig;
import unnamed.LoginEvent;
import unnamed.LoginHelper;
import unnamed.SqlDatabaseHelper;
import unnamed.UserDatabase;
import unnamed.UserSession;
import unnamed.UserVideoFragment;
import unnamed.VibeUtils;
import unnamed.VideoListFragment;

/** Sign-in, publishing, the profile, a web page, the test screen and push, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static ApiServer server;
    /**
     * Filled by onLogin only while this instance is registered on the default EventBus; JUnit
     * makes a new instance for each test, so each test starts with it empty.
     */
    public final List<LoginEvent> loginEvents = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = HomeScreenTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        HomeScreenTest.stopServer(server);
    }

    /**
     * Clears the shared session and resets the flag that cancelledProviderSignInKeepsLoginOpen
     * sets to true, so test order does not change what a sign-in does.
     */
    @Before
    public void signedOut() {
        UserSession.Holder.INSTANCE.clear();
        LoginHelper.cancel = false;
    }

    /**
     * Records each LoginEvent the default EventBus delivers to this instance; the avatar test
     * registers it only around signIn, so the count covers that one sign-in.
     */
    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents.add(event);
    }

    /**
     * Polls up to 400 times, running the main looper's due tasks and then sleeping 25 ms, about
     * ten seconds in all. Work that finishes on other threads and posts back to the main looper
     * runs only when idle() is called here. The final assert turns a timeout into a test failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs in as the user does: the home screen's avatar, the privacy box, then a provider's button. */
    static LoginActivity signIn(MainActivity main, boolean facebook) throws InterruptedException {
        main.findViewById(R.id.iv_avatar).performClick();
        // Peeking leaves the intent queued, so nextStarted can still consume it to check its class
        // while the same intent, with its extras, builds the LoginActivity.
        Intent loginIntent = shadowOf(main).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        login.privacyCheckBox.performClick();
        (facebook ? login.facebookButton : login.googleButton).performClick();
        // A successful sign-in finishes the login screen, and the avatar test checks it with
        // RESULT_OK; if the screen never finishes, waitFor fails the test.
        waitFor(login::isFinishing);
        return login;
    }

    /**
     * Looks up the stored row for openId through the readable database and returns its current
     * flag; after logout the Google test expects that row to be found with current false.
     */
    static boolean isCurrentUser(String openId) {
        return UserDatabase.getInstance().findUser(openId, SqlDatabaseHelper.getInstance().getReadableDatabase()).current;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts. If no start is queued it returns null and the chained calls throw, which fails the
     * test.
     */
    static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void avatarSignsInWithFacebookThenOpensProfile() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        EventBus.getDefault().register(this);
        LoginActivity login = signIn(main, true);
        // Unregistered right after sign-in so that only events posted during sign-in are counted.
        EventBus.getDefault().unregister(this);
        assertTrue(UserSession.Holder.INSTANCE.isLoggedIn());
        assertTrue(isCurrentUser(UserSession.Holder.INSTANCE.openId));
        assertEquals(1, loginEvents.size());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // back from sign-in later than the click interval (a tap within it is dropped)
        Thread.sleep(main.getClickInterval() + 1);
        // Now that the user is signed in, the same avatar tap opens the profile instead of the
        // login screen.
        main.findViewById(R.id.iv_avatar).performClick();
        assertEquals(UserActivity.class.getName(), nextStarted(main));
        home.destroy();
    }

    @Test
    public void cancelledProviderSignInKeepsLoginOpen() {
        // With cancel set, nothing finishes the screen, so one idle runs the posted work; a
        // polling wait would only time out.
        LoginHelper.cancel = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.privacyCheckBox.performClick();
        login.facebookButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both must hold: the login screen stays open and no session exists.
        assertTrue(!login.isFinishing() && !UserSession.Holder.INSTANCE.isLoggedIn());
    }

    @Test
    public void googleSignInPublishesVideoListedInProfileThenMenuLogsOut() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        signIn(home.get(), false);
        String openId = UserSession.Holder.INSTANCE.openId;
        // The video file is only eight bytes; the share screen plays it through the media info
        // registered below.
        File video = writeFile("clip.mp4", false);
        File cover = writeFile("pick.jpg", true);
        // Template id 1 is set on both the template and the video info, and an empty VideoUserInfo
        // is attached, before the info goes into the intent.
        TemplateInfo template = new TemplateInfo();
        template.setTemplateId(1);
        VideoInfo info = new VideoInfo();
        info.setTemplateInfo(template);
        info.setTemplateId(1);
        info.setVideoUserInfo(new VideoUserInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShareActivity.class)
                .putExtra("key_video_with_end_path", video.getPath()).putExtra("key_video_path", video.getPath())
                .putExtra("key_pickimg_path", cover.getPath()).putExtra("key_videoinfo", info);
        // Robolectric's MediaPlayer plays only sources it is told about.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video.getPath()), null),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoShareActivity share = Robolectric.buildActivity(VideoShareActivity.class, intent).setup().get();
        // The upload button opens uploadDialog; the title typed into its input is the title the
        // profile later lists.
        share.findViewById(R.id.tv_upLoad).performClick();
        ((EditText) share.uploadDialog.findViewById(R.id.et_dialog_input)).setText("Beach day");
        share.uploadDialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // uploadInfo is null until the upload begins, so the null check guards the read of its
        // state.
        waitFor(() -> share.uploadInfo != null && share.uploadInfo.getUploadState() == 105);

        // The user likes one video, as the feed does.
        UserSession session = UserSession.Holder.INSTANCE;
        // The like's JSON goes in the form's data field. signedParams derives the other fields
        // from the session's access token, open id and that same JSON, and each field is added to
        // the form.
        String like = "{\"videoUid\":\"v1\",\"like\":\"true\"}";
        FormBody.Builder form = new FormBody.Builder().add("data", like);
        VibeUtils.signedParams(session.accessToken, session.openId, like).forEach(form::add);
        // execute() is synchronous, so the like is stored on the server before the profile asks
        // for its liked list; closing the response frees the connection.
        HttpConfig.CLIENT.newCall(new Request.Builder().url(ApiHosts.resolve("https://fud.example/vibe/user/video/like"))
                .post(form.build()).build()).execute().close();
        // visible() attaches the activity's window, so its pager and fragments are laid out as
        // they would be on screen.
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().visible().get();
        waitFor(() -> user.isInitialized);
        // templates holds the pages in pager order: index 0 lists the user's own videos and index
        // 1 the liked ones.
        UserVideoFragment mine = (UserVideoFragment) user.templates.get(0);
        waitFor(() -> mine.adapter != null && !mine.adapter.videos.isEmpty());
        assertEquals("Beach day", mine.adapter.videos.get(0).getVideoTitle());
        user.templatePager.setCurrentItem(1);
        VideoListFragment liked = (VideoListFragment) user.templates.get(1);
        waitFor(() -> liked.adapter != null && liked.videoList.size() == 1);
        assertEquals("v1", liked.videoList.get(0).getUid());
        // The title bar's right image opens popupMenu, whose logout entry signs out and finishes
        // the profile.
        user.comTitle.rightImage.performClick();
        assertTrue(user.popupMenu.isShowing());
        user.popupMenu.contentView.findViewById(R.id.tv_logout).performClick();
        waitFor(user::isFinishing);
        assertTrue(!UserSession.Holder.INSTANCE.isLoggedIn());
        // The stored user row remains but is no longer current.
        assertTrue(!isCurrentUser(openId));
        home.destroy();
    }

    @Test
    public void linkBannerOpensItsWebPage() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The seeded server returns three banners; the third is opened directly through openBanner
        // rather than by a tap on the banner view.
        waitFor(() -> main.bannerView.banners != null && main.bannerView.banners.size() == 3);
        main.openBanner(main.bannerView.banners.get(2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        BannerWebViewActivity page = Robolectric.buildActivity(BannerWebViewActivity.class, intent).setup().get();
        // The web view's shadow records the last URL it loaded; that URL is also the assertion
        // message, so a failure shows it.
        String url = shadowOf(page.progressWebView.webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/page/welcome"));
        home.destroy();
    }

    @Test
    public void testScreenButtonOpensPickerForItsTemplate() {
        // Storage permission is granted before the screen is built, so the button's tap goes on to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The first child of contentLayout is a scroll view whose first child holds the buttons;
        // the first of those buttons is tapped.
        ViewGroup scroll = (ViewGroup) test.contentLayout.getChildAt(0);
        ((ViewGroup) scroll.getChildAt(0)).getChildAt(0).performClick(); // go2Beat30230
        Intent picker = shadowOf(test).getNextStartedActivity();
        // The picker's intent carries the VideoInfo under key_videoinfo, and that button's
        // template is id 5.
        VideoInfo info = (VideoInfo) picker.getSerializableExtra("key_videoinfo");
        assertEquals(5, info.getTemplateInfo().getTemplateId());
    }

    @Test
    public void pushTokenIsLoggedInTwoParts() {
        // new String(new char[150]) holds 150 NUL characters, so replacing them gives a token of
        // 150 't's.
        String token = new String(new char[150]).replace('\0', 't');
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken(token);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
        // The newest Analytics entry is taken as the line this onNewToken call logged.
        String logged = logs.get(logs.size() - 1).msg;
        // The 150 characters must be split 90 + 60: token0 holds exactly 90 t's and token1 exactly
        // 60, because \b rules out a longer run of t's.
        assertTrue(logged, logged.matches("notice_token .*token0=t{90}\\b.*") && logged.matches(".*token1=t{60}\\b.*"));
    }

    /** Writes a recorded video's first bytes, or a picked cover photo, into the app's files. */
    static File writeFile(String name, boolean cover) throws Exception {
        // The file goes into the app's files dir and replaces any earlier file of that name.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A cover is a 90 by 160 ARGB bitmap compressed to JPEG at quality 90; otherwise the
            // file is eight bytes ending in the characters ftyp. try-with-resources closes the
            // stream even if either write throws.
            if (cover) {
                Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            }
        }
        return file;
    }
}
