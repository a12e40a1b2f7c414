/*
 * Checks when the share screen asks Play for an in-app review. A shadow, applied to Play's review
 * package through instrumentedPackages, replaces ReviewManagerFactory.create, counts its calls and
 * returns Play's FakeReviewManager. The share screen is opened three times on the same saved
 * video. The test expects no review manager after the first opening, one after the second and
 * still one after the third, with the already_evaluation_shown preference set from the second on.
 */
package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ConfigHolder;

/** The in-app review prompt that VideoShareActivity asks Play for, with Play's fake review manager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InAppReviewTest.ShadowReviewManagerFactory.class, instrumentedPackages = "com.google.android.play.core.review")
public class InAppReviewTest {
    /** The device's Play: its review manager is Play's own fake, counted. */
    @Implements(ReviewManagerFactory.class)
    public static class ShadowReviewManagerFactory {
        /**
         * Static because Robolectric calls the shadow's static method; it is reset to 0 before the
         * loop because it outlives a single test.
         */
        static int created;

        @Implementation
        protected static ReviewManager create(Context context) {
            created++;
            // FakeReviewManager completes the review flow without the Play Store, so the share
            // screen's flow can reach its end in the test.
            return new FakeReviewManager(context);
        }
    }

    @Test
    public void secondSavedVideoLaunchesTheReviewFlowOnce() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        VideoInfo info = new VideoInfo();
        info.setTemplateInfo(new TemplateInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShareActivity.class)
                .putExtra("key_video_with_end_path", video.getPath()).putExtra("key_video_path", video.getPath())
                .putExtra("key_videoinfo", info);
        // Robolectric's MediaPlayer plays only sources it is told about.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video.getPath()), null),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowReviewManagerFactory.created = 0;
        // Worked through: save 1 expects 0 managers and the flag false; save 2 expects 1 and true;
        // save 3 still expects 1, so the review is not requested again.
        for (int saved = 1; saved <= 3; saved++) {
            Robolectric.buildActivity(VideoShareActivity.class, intent).setup();
            // Idling runs the review flow's callbacks before the counter and the flag are read.
            shadowOf(Looper.getMainLooper()).idle();
            // No prompt on the first saved video; the second's flow ends with the prompt marked shown.
            assertEquals(saved == 1 ? 0 : 1, ShadowReviewManagerFactory.created);
            assertEquals(saved > 1, ConfigHolder.Holder.INSTANCE.getBoolean("already_evaluation_shown", false));
        }
    }
}
