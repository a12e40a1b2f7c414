/*
 * Plays a local MP4 through VideoView with a StandardVideoController on Robolectric's fake
 * MediaPlayer. The test records every state the view reports. It registers the file's media info
 * before playing, starts playback, and checks the list of states and the duration. It then toggles
 * playback through the controller and runs the looper past the end of the media. Along the way it
 * checks the controller's state and whether its thumb view is shown.
 */
package com.ralrilor.common.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ralrilor.common.videoplayer.ui.StandardVideoController;
import com.ralrilor.common.videoplayer.ui.VideoView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The video view plays a local file on MediaPlayer and its controller follows each state. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {

    @Test
    public void playsLocalFileThroughControllerStates() {
        // Only create() runs at first, so the view can be added before start(), resume() and
        // visible().
        ActivityController<Activity> activityController = Robolectric.buildActivity(Activity.class).create();
        Activity activity = activityController.get();
        // A relative path, resolved against the test's working directory.
        String path = new File("stubs/server/media/sample.mp4").getAbsolutePath();
        // ShadowMediaPlayer only plays data sources registered here. MediaInfo(3000, 100) gives
        // 3000 ms of media that takes 100 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.getApplicationContext(), Uri.parse(path), null),
                new ShadowMediaPlayer.MediaInfo(3000, 100));
        VideoView<?> videoView = new VideoView<>(activity);
        StandardVideoController<VideoView<?>> controller = new StandardVideoController<>(activity);
        videoView.setVideoController(controller);
        activity.setContentView(videoView);
        activityController.start().resume().visible();
        List<Integer> states = new ArrayList<>();
        // The listener is added before setUrl, so every state from the start of playback is
        // recorded.
        videoView.addOnVideoViewStateChangeListener(states::add);

        videoView.setUrl(path);
        videoView.start();
        // One second of looper time covers the 100 ms preparation and whatever the view posts
        // after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Rendering started while the window is hidden (as under Robolectric), so the view paused.
        assertEquals(Arrays.asList(6002, 6003, 6004, 6005), states);
        // The duration comes from the 3000 ms registered in MediaInfo.
        assertEquals(3000, videoView.getDuration());

        // The controller's state and the thumb view are checked at once, before any looper time
        // passes.
        controller.doPauseResume();
        assertEquals(6004, controller.currentPlayState);
        assertEquals(View.GONE, controller.thumbView.getVisibility());
        // Three more seconds cover the whole 3000 ms media, so playback can run to its end. The
        // list must then have gained exactly two more states.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Arrays.asList(6002, 6003, 6004, 6005, 6004, 6006), states);
        assertEquals(View.VISIBLE, controller.thumbView.getVisibility());
    }
}
