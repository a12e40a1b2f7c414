/*
 * Runs the video feed and the profile's video list against a local API server started once for the
 * class, driving screens through Robolectric and checking the results by posting form requests
 * straight to the server. Every test signs in through the sign-in screen's button, and the session
 * token it leaves is reused as the form body of those direct requests. openFeed builds the feed
 * from the server's "hot" data set and keeps its activity controller in a static field so that a
 * test can recreate the same activity. Waiting alternates idling the main looper with short real
 * sleeps, so that background work and the tasks queued on the main looper both get time to run.
 */
package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeMoreDataResult;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import server.ApiServer;
import unnamed.ApiHosts;
import unnamed.CommentListFragment;
import unnamed.CommentReplyFragment;
import unnamed.ConfigHolder;
import unnamed.UserSession;
import unnamed.UserVideoFragment;

/** The video feed against the local API server: open, play, like, comment; deleting one of my videos. */
@RunWith(RobolectricTestRunner.class)
public class PreViewVideoActivityTest {
    /**
     * Shared by all tests: created in start and shut down in stop.
     */
    private static ApiServer server;
    /**
     * Base URL taken from the ApiHosts.PROPERTY system property; post puts it in front of every
     * path.
     */
    private static String base;
    /**
     * Set by openFeed, so commentSheetClosedAfterTheFeedIsRecreatedIsRemoved can recreate the feed
     * through the same controller.
     */
    private static ActivityController<PreViewVideoActivity> feed;

    @BeforeClass
    public static void start() throws Exception {
        server = HomeScreenTest.startServer();
        // The property is read only after the server has been started.
        base = System.getProperty(ApiHosts.PROPERTY);
    }

    /** Signed out; Robolectric's MediaPlayer plays any source as a 2 s clip. */
    @Before
    public void media() {
        // Clearing the shared session before each test keeps one test's sign-in from carrying into
        // the next; tests that need a user sign in themselves.
        UserSession.Holder.INSTANCE.clear();
        // The second argument, 100, is the preparation delay in milliseconds, so a prepare
        // completes only after the clock has moved that far.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 100));
    }

    @AfterClass
    public static void stop() {
        HomeScreenTest.stopServer(server);
    }

    /**
     * Sends a form-encoded POST and returns the whole response body as a string; getInputStream
     * throws on an HTTP error status, so a failed request fails the calling test.
     */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes());
        }
    }

    /**
     * Polls up to 200 times, about 5 s of sleeps in all (200 × 25 ms), running the main looper's
     * due tasks before each check; if the condition never holds, the last assertTrue fails the
     * test instead of returning quietly.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // idle runs only the tasks already due and does not move the clock, so posts delayed
            // into the future are not reached here.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs in as the user does on the sign-in screen (Google); answers the form fields of the session. */
    private static String signIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The privacy box is ticked before the sign-in button is tapped, the order a user follows
        // on that screen.
        login.privacyCheckBox.performClick();
        login.googleButton.performClick();
        // The sign-in screen finishing is taken as the sign-in being done and the shared session
        // filled in.
        await(login::isFinishing);
        UserSession session = UserSession.Holder.INSTANCE;
        // The result is ready to send as a form body, e.g. "accessToken=<token>&openId=<id>";
        // callers append more fields after an "&".
        return "accessToken=" + session.accessToken + "&openId=" + session.openId;
    }

    /** Signs a user in and opens the feed on the "hot" data set at a position. */
    private static PreViewVideoActivity openFeed(int position) throws Exception {
        signIn();
        HomeSecondItemInfo channel = new HomeSecondItemInfo();
        channel.setCode("hot");
        // The channel's list is the server's own first 20 "hot" items, parsed with Gson, so the
        // feed shows the videos the server holds.
        channel.setVideoInfoList(new Gson().fromJson(post("/vibe/dataset/hot", "size=20"), HomeMoreDataResult.class).getItems());
        // A plain Activity is the caller of startWithChannelItem; Robolectric records the intent
        // it starts instead of launching it, and the feed is then built from that recorded intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PreViewVideoActivity.startWithChannelItem(home, 102, -1, position, channel, "hot", "Hot", "hot");
        Intent intent = shadowOf(home).getNextStartedActivity();
        feed = Robolectric.buildActivity(PreViewVideoActivity.class, intent).setup();
        PreViewVideoActivity activity = feed.get();
        // The feed counts as open once it has chosen a current video.
        await(() -> activity.currentVideo != null);
        return activity;
    }

    @Test
    public void likeThenSwipeReachesServer() throws Exception {
        // The like-guide flag is set before the feed opens, since the test expects the guide view
        // to be present afterwards.
        ConfigHolder.Holder.INSTANCE.putBoolean("key_like_video_guide", false);
        PreViewVideoActivity activity = openFeed(0);
        assertEquals(7, activity.videoList.size());
        // the like guide shows once and a tap dismisses it
        activity.likeGuide.performClick();
        // After the tap the activity drops its reference to the guide view, which is how the
        // dismissal is seen.
        assertEquals(null, activity.likeGuide);
        // the first video's URL reaches the player
        await(() -> activity.videoView.getTag() != null);
        // The uid is read before swiping, while the first video is still current.
        String uid = activity.currentVideo.getUid();
        activity.likeIcon.performClick();
        // swiping on plays the next video and sends the like at once
        activity.recyclerView.smoothScrollToPosition(1);
        // idleFor advances the paused clock 900 ms and runs everything due in that span, giving
        // the smooth scroll time to settle on the second item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(activity.videoList.get(1), activity.currentVideo);
        String session = "accessToken=" + UserSession.Holder.INSTANCE.accessToken;
        // Polls the server's liked-uid list for the uid wrapped in quotes, so a uid cannot match
        // inside a longer one.
        await(() -> {
            try {
                return post("/vibe/user/video/like/uidList", session).contains("\"" + uid + "\"");
            } catch (Exception e) {
                // Exceptions can't leave a BooleanSupplier checked, so any request failure is
                // rethrown as an AssertionError and fails the test at once.
                throw new AssertionError(e);
            }
        });
    }

    /** The server's like count of a video and whether the signed-in user's liked list holds it. */
    private static String serverLike(String uid) {
        // Returns e.g. "5 true": the server's like count, a space, then whether the liked list
        // holds the uid, so two equal strings mean the same server state.
        try {
            long count = new Gson().fromJson(post("/vibe/dataset/hot", "size=20"), HomeMoreDataResult.class).getItems().stream()
                    .filter(v -> uid.equals(v.getUid())).findFirst().get().getLikeCount();
            return count + " " + post("/vibe/user/video/like/uidList", "accessToken=" + UserSession.Holder.INSTANCE.accessToken).contains("\"" + uid + "\"");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unlikeAfterASyncedLikeReachesServer() throws Exception {
        PreViewVideoActivity activity = openFeed(2);
        String uid = activity.currentVideo.getUid();
        String before = serverLike(uid);
        // For a before value of "5 false" the count parsed here is 5.
        long count = Long.parseLong(before.split(" ")[0]);
        activity.likeIcon.performClick();
        // Moving the clock 1000 ms after a tap lets work the tap scheduled for later run before
        // the server is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // With a count of 5 this waits until the server reports "6 true".
        await(() -> serverLike(uid).equals((count + 1) + " true"));
        activity.likeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The unlike must bring back the exact starting string, both the count and the liked flag.
        await(() -> serverLike(uid).equals(before));
    }

    @Test
    public void playErrorOffersARetry() throws Exception {
        // the device can't open any source until the retry; like a device's player, one with no
        // source refuses to prepare
        AtomicBoolean reachable = new AtomicBoolean(false);
        // Until reachable is set the provider gives no media info for any source; after that each
        // source is a 2000 ms clip with a 100 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> reachable.get() ? new ShadowMediaPlayer.MediaInfo(2000, 100) : null);
        // EMULATE makes a player call made in the wrong state report an error as a device's player
        // does, rather than being ignored.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        PreViewVideoActivity activity = openFeed(0);
        // The feed's retry prompt is the dialog held in its loginDialog field.
        await(() -> activity.loginDialog != null && activity.loginDialog.isShowing());
        // the window manager's part: the feed's window is shown, so the first frame does not pause
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        // Sources become playable before the retry tap, so the retried play can prepare.
        reachable.set(true);
        activity.loginDialog.findViewById(R.id.tv_confirm).performClick();
        // The confirm tap closes the dialog at once, before any looper work runs.
        assertTrue(!activity.loginDialog.isShowing());
        // once it plays, the loading animation and the cover are hidden
        await(() -> {
            // Each poll also moves the clock 100 ms, the preparation delay set above, so prepare
            // and the start of playback can complete.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.videoView.isPlaying();
        });
        assertEquals(View.GONE, activity.coverImage.getVisibility());
        assertEquals(View.GONE, activity.loadingAnimation.getVisibility());
    }

    @Test
    public void publishedCommentTopsTheListAndTakesAReply() throws Exception {
        PreViewVideoActivity activity = openFeed(0);
        // The comment icon of the first visible row opens the comment sheet, whose child fragment
        // manager hosts the list in fl_container.
        activity.recyclerView.getChildAt(0).findViewById(R.id.iv_comment).performClick();
        await(() -> activity.dialogFragment.getChildFragmentManager().findFragmentById(R.id.fl_container) != null);
        CommentListFragment list = (CommentListFragment) activity.dialogFragment.getChildFragmentManager().findFragmentById(R.id.fl_container);
        // The list is loaded once its count reaches the 2 comments the server returns for the
        // first video.
        await(() -> list.commentCount == 2);
        list.getView().findViewById(R.id.tv_comment).performClick();
        ((EditText) list.commentDialog.findViewById(R.id.et_comment)).setText("So good");
        list.commentDialog.findViewById(R.id.tv_publish).performClick();
        // Publishing raises the count from 2 to 3, and the new comment sits at index 0, the top of
        // the list.
        await(() -> list.commentCount == 3);
        assertEquals("So good", list.comments.get(0).getComment());
        // a reply to it opens the thread and goes right below it
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> activity.dialogFragment.getChildFragmentManager().findFragmentById(R.id.fl_container) instanceof CommentReplyFragment);
        CommentReplyFragment thread = (CommentReplyFragment) activity.dialogFragment.getChildFragmentManager().findFragmentById(R.id.fl_container);
        // loading turning false marks the thread's first load as done.
        await(() -> !thread.loading);
        thread.getView().findViewById(R.id.tv_comment).performClick();
        ((EditText) thread.commentPresenter.findViewById(R.id.et_comment)).setText("Thanks");
        thread.commentPresenter.findViewById(R.id.tv_publish).performClick();
        // After the reply the thread holds two entries, with the reply at index 1, right below the
        // entry at index 0.
        await(() -> thread.comments.size() == 2);
        assertEquals("Thanks", thread.comments.get(1).getComment());
    }

    @Test
    public void commentSheetClosedAfterTheFeedIsRecreatedIsRemoved() throws Exception {
        PreViewVideoActivity activity = openFeed(0);
        activity.recyclerView.getChildAt(0).findViewById(R.id.iv_comment).performClick();
        // Runs queued tasks so the sheet's fragment is committed before the activity is rebuilt.
        shadowOf(Looper.getMainLooper()).idle();
        // the screen turns with the sheet open: the feed is built anew and restores the sheet
        PreViewVideoActivity turned = feed.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // a tap outside the sheet cancels its dialog
        ((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("comment")).getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // After the cancel the restored sheet must be gone from the fragment manager, not merely
        // hidden.
        assertEquals(null, turned.getSupportFragmentManager().findFragmentByTag("comment"));
    }

    @Test
    public void deleteFromMyVideosReachesServer() throws Exception {
        String session = signIn();
        // The JSON is URL-encoded because it travels as the value of the data form field.
        String data = URLEncoder.encode("{\"templateId\":1,\"videoUrl\":\"/media/mine.mp4\",\"videoTitle\":\"Mine\"}", "UTF-8");
        // The publish reply carries the uid the test then looks for in the list.
        String uid = new JSONObject(post("/vibe/user/video/publish", session + "&data=" + data)).getString("videoUid");
        // visible() attaches the window so the lists lay out and view holders exist for
        // findViewHolderForAdapterPosition.
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().visible().get();
        UserVideoFragment mine = (UserVideoFragment) user.templates.get(0);
        await(() -> mine.adapter != null && !mine.adapter.videos.isEmpty());
        int row = 0;
        // The loop expects the uid to be listed; if it is not, get throws
        // IndexOutOfBoundsException and the test fails.
        while (!uid.equals(mine.adapter.videos.get(row).getUid())) {
            row++;
        }
        mine.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_more).performClick();
        mine.popupWindow.getContentView().findViewById(R.id.tv_delete).performClick();
        await(() -> {
            try {
                // The server is checked first; contains is a plain substring test on the response
                // body.
                return !post("/vibe/user/video/list", session).contains(uid);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The profile's adapter must also drop the deleted row, not just the server.
        await(() -> mine.adapter.videos.stream().noneMatch(v -> uid.equals(v.getUid())));
    }
}
