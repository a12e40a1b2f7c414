package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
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
        UserSession.Holder.INSTANCE.clear();
        AccountTest.signIn(Robolectric.buildActivity(MainActivity.class).setup().get(), false);
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().visible().get();
        AccountTest.waitFor(() -> user.isInitialized);
        UserVideoFragment mine = (UserVideoFragment) user.templates.get(0);
        AccountTest.waitFor(() -> mine.emptyReady);
        View empty = mine.emptyLayout;
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(mine.bottomSpace > empty.getHeight());
        assertEquals((mine.bottomSpace - empty.getHeight()) / 2, ((FrameLayout.LayoutParams) empty.getLayoutParams()).topMargin);
        // The avatar went through Glide, which applied the app's module (its 10 MB bitmap pool).
        assertEquals(10 * 1024 * 1024, Glide.get(user).getBitmapPool().getMaxSize());
    }
}
