/*
 * Checks that the home screen shows the banners, topics and category pages served by a local API
 * server, and that it falls back to prefetched data once that server is down. Each test gets its
 * own server on a free port, with the host property pointed at it, and stops it afterwards; other
 * test classes reuse the static start, stop and waitFor helpers. The first test also taps a card
 * and checks the feed intent that the tap starts.
 */
package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnonex.video.maker.widget.indicator.CommonNavigator;

import java.io.File;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;
import unnamed.ApiHosts;
import unnamed.CategoryFragment;
import unnamed.Prefetcher;

/** The home screen loads the local server's banners, topics and category pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        stopServer(server);
    }

    /** Starts the local API server, seeded, on a free port and points the app at it. */
    static ApiServer startServer() throws Exception {
        // Binding port 0 lets the system pick a free port; this probe socket is closed so the
        // server can bind that port itself.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The seed file path is resolved against the working directory.
        ApiServer server = new ApiServer(new File("stubs/server/seed.json")).start(port);
        System.setProperty(ApiHosts.PROPERTY, "http://127.0.0.1:" + port);
        return server;
    }

    static void stopServer(ApiServer server) {
        server.stop();
        // Clearing the property keeps a later test from using the stopped server's address.
        System.clearProperty(ApiHosts.PROPERTY);
    }

    /**
     * Up to 200 rounds of a 25 ms sleep followed by a main-looper idle, about five seconds, before
     * the final assert fails the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsServerHomeData() throws Exception {
        // The activity is only created, not started, so the shimmer placeholder shows before any
        // data arrives.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.shimmerLayout.getVisibility());
        controller.start().resume().visible();
        waitFor(() -> activity.resultLayout.getVisibility() == View.VISIBLE);

        assertEquals(3, activity.bannerView.banners.size());
        // two topics, then the "more" footer
        assertEquals(3, activity.topicAdapter.getItemCount());
        assertEquals("Birthday", MainActivity.homeSecondItems.get(0).getTitle());
        // The seeded data yields three category pages, and the first is titled Hot.
        assertEquals(3, activity.templatePager.getAdapter().getCount());
        TextView firstTab = (TextView) ((CommonNavigator) activity.indicator.navigator).titleContainer.getChildAt(0);
        assertEquals("Hot", firstTab.getText().toString());
        // The first page's adapter appears only after its fragment has loaded, so it is awaited
        // before counting.
        waitFor(() -> activity.topicFragments.get(0).adapter != null);
        // the first page lists the "hot" videos, then its footer
        assertEquals(activity.topicFragments.get(0).videoList.size() + 1, activity.topicFragments.get(0).adapter.getItemCount());
        assertTrue(activity.topicFragments.get(0).videoList.size() > 0);

        // tapping a card opens the feed on that category's videos
        CategoryFragment hot = activity.topicFragments.get(0);
        // Without a measure and layout, the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        hot.recyclerView.measure(720, 1280);
        hot.recyclerView.layout(0, 0, 720, 1280);
        hot.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewVideoActivity.class.getName(), feed.getComponent().getClassName());
        // -1 is the fallback for a missing extra; the tapped card's position is 1.
        assertEquals(1, feed.getIntExtra(PreViewVideoActivity.INTENT_KEY_VIDEO_POSITION, -1));
        controller.destroy();
    }

    @Test
    public void showsPrefetchedDataWhenServerFails() throws Exception {
        // Prefetch runs while the server is up and then the server is stopped, so the screen has
        // only the prefetched data. The later @After stop acts on an already stopped server.
        assertTrue(Prefetcher.Holder.INSTANCE.prefetch());
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.resultLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, activity.templatePager.getAdapter().getCount());
    }
}
