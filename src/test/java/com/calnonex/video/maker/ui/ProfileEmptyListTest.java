/*
 * Checks the profile screen's own video tab for a signed-in user, against the local API server
 * started once for the class. One test signs in a user with no videos and checks that the empty
 * view is shown and centred in the space below; the other stores a local upload whose publish
 * failed and checks that it appears as the tab's first video. Sign-in, waiting and file helpers
 * come from AccountTest, and the server start and stop from HomeScreenTest.
 */
package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.calnonex.video.maker.bean.UploadVideoInfo;
import com.calnonex.video.maker.bean.VideoInfo;

import java.io.File;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import unnamed.BoxManager;
import unnamed.UserSession;
import unnamed.UserVideoFragment;

/** The profile of a user with no videos, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEmptyListTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HomeScreenTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        HomeScreenTest.stopServer(server);
    }

    @Test
    public void emptyVideoListIsCentredInThePager() throws Exception {
        // The session is cleared so the sign-in starts from signed-out.
        UserSession.Holder.INSTANCE.clear();
        // The boolean picks the sign-in path; the other test passes true so it gets a different
        // user.
        AccountTest.signIn(Robolectric.buildActivity(MainActivity.class).setup().get(), false);
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().visible().get();
        AccountTest.waitFor(() -> user.isInitialized);
        UserVideoFragment mine = (UserVideoFragment) user.templates.get(0);
        // emptyReady marks that the empty view has been placed, so its height and margin are
        // final.
        AccountTest.waitFor(() -> mine.emptyReady);
        View empty = mine.emptyLayout;
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(mine.bottomSpace > empty.getHeight());
        // For example a bottomSpace of 800 and an empty view 200 high give a top margin of (800 -
        // 200) / 2 = 300.
        assertEquals((mine.bottomSpace - empty.getHeight()) / 2, ((FrameLayout.LayoutParams) empty.getLayoutParams()).topMargin);
        // The avatar went through Glide, which applied the app's module (its 10 MB bitmap pool).
        assertEquals(10 * 1024 * 1024, Glide.get(user).getBitmapPool().getMaxSize());
    }

    @Test
    public void unpublishedLocalUploadIsListedWhenServerHasNoVideos() throws Exception {
        UserSession.Holder.INSTANCE.clear();
        // Facebook: another user than the empty-list case's, as the upload store outlives a test.
        AccountTest.signIn(Robolectric.buildActivity(MainActivity.class).setup().get(), true);
        File video = AccountTest.writeFile("draft.mp4", false);
        File cover = AccountTest.writeFile("draft.jpg", true);
        // The local copy the share screen keeps of a video whose publish failed.
        VideoInfo info = new VideoInfo();
        info.setVideoUrl(video.getPath());
        info.setImageUrl(cover.getPath());
        info.setPreImageUrl(cover.getPath());
        info.setPreViewType(100);
        info.setLocal(true);
        UploadVideoInfo upload = new UploadVideoInfo();
        // The upload is tied to the signed-in user's id, so it is listed on that user's profile.
        upload.setLoginUserId(UserSession.Holder.INSTANCE.getUserId());
        upload.setVideoFilePath(video.getPath());
        upload.setPickImgPath(cover.getPath());
        upload.setVideoInfo(info);
        // Stores the upload with the title "Draft", which is the title expected on the listed row.
        UserVideoFragment.updateUploadState(null, "Draft", upload, "", "", 104);
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().visible().get();
        AccountTest.waitFor(() -> user.isInitialized);
        UserVideoFragment mine = (UserVideoFragment) user.templates.get(0);
        // Waits until the fragment has an adapter with at least one video.
        AccountTest.waitFor(() -> mine.adapter != null && !mine.adapter.videos.isEmpty());
        assertEquals("Draft", mine.adapter.videos.get(0).getVideoTitle());
        assertEquals(4, mine.adapter.videos.get(0).getStatus());
        // The store outlives this test: StoreTest counts its upload rows.
        BoxManager.Holder.INSTANCE.removeUploadVideo(upload.getLoginUserId(), info);
    }
}
