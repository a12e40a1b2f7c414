package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calnonex.video.maker.bean.HomeDataResult;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.HomeDataProcessor;
import unnamed.HttpConfig;
import unnamed.HttpRequestBuilder;
import unnamed.HttpRequester;
import unnamed.JsonConverter;
import unnamed.Prefetcher;

/** A category shows its first page from the home data and appends the next page at its end. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {
    private final HomeScreenTest server = new HomeScreenTest();
    private HomeDataResult home;
    private HomeSecondItemInfo hot;

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void appendsNextPageAtEnd() throws Exception {
        CategoryActivity activity = openHot().get();
        // the home data's first six videos, then the footer
        assertEquals(7, activity.adapter.getItemCount());

        activity.recyclerView.smoothScrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeScreenTest.waitFor(() -> activity.videoList.size() == 7);
        assertEquals(8, activity.adapter.getItemCount());
        assertEquals("end", hot.getPageToken());
    }

    @Test
    public void aPageLoadedAfterAPauseShowsOnce() throws Exception {
        ActivityController<CategoryActivity> controller = openHot();
        CategoryActivity activity = controller.get();
        // While the screen is paused, the video feed it shares the list with adds a video to it.
        controller.pause();
        hot.getVideoInfoList().add(home.getCategoryList().get(1).getVideoInfoList().get(0));
        controller.resume();
        assertEquals(8, activity.adapter.getItemCount());

        activity.recyclerView.smoothScrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeScreenTest.waitFor(() -> "end".equals(hot.getPageToken()));
        // six home videos, the added one and the next page's one, each once, then the footer
        assertEquals(8, hot.getVideoInfoList().size());
        assertEquals(9, activity.adapter.getItemCount());
    }

    /** Loads the home data from the server and opens its first category as a home card does. */
    private ActivityController<CategoryActivity> openHot() throws Exception {
        String body = new HttpRequester(new HttpConfig(new HttpRequestBuilder())).execute(Prefetcher.HOME_URL + "en");
        home = new JsonConverter().fromJson(body, HomeDataResult.class);
        HomeDataProcessor.processHomeData(home);
        hot = home.getCategoryList().get(0);
        Activity host = Robolectric.setupActivity(Activity.class);
        CategoryActivity.startFromSecondItem(host, hot, "test");
        return Robolectric.buildActivity(CategoryActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }
}
