/*
 * Builds the share screen on an empty local video file with an intent carrying the video paths and
 * video info it reads, taps the Post view twice in a row, and checks that exactly one more dialog
 * was shown than before the taps.
 */
package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A double tap on the share screen's Post opens one title dialog, so the video is posted once. */
@RunWith(RobolectricTestRunner.class)
public class PostDoubleTapTest {

    @Test
    public void doubleTapOnPostOpensOneTitleDialog() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // A zero-byte file is enough for both path extras to point at a file that exists.
        new FileOutputStream(video).close();
        // Robolectric's MediaPlayer shadow treats every source as a 1000 ms clip with no
        // preparation delay, so the screen's player can prepare without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoInfo info = new VideoInfo();
        info.setTemplateInfo(new TemplateInfo());
        VideoShareActivity share = Robolectric.buildActivity(VideoShareActivity.class, new Intent()
                .putExtra("key_video_with_end_path", video.getPath()).putExtra("key_video_path", video.getPath())
                .putExtra("key_videoinfo", info)).setup().get();
        // Dialogs already shown during setup are counted first, so the assertion measures only
        // what the two clicks add.
        int shown = ShadowDialog.getShownDialogs().size();
        View post = share.findViewById(R.id.tv_upLoad);
        post.performClick();
        // Nothing idles the main looper between the two clicks, so the second tap lands right
        // after the first, as in a fast double tap.
        post.performClick();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
