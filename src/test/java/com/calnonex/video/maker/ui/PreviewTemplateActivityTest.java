package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.SelectedImageHolder;

/** A template without a package previews the picked photos in its built-in form, then records them on save. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTemplateActivityTest {

    @Test
    public void previewsBuiltInTemplateAndRecordsOnSave() throws Exception {
        // The preview loops for ever: frames run only as the test moves the clock, so idling ends.
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        SelectedImageHolder.getInstance().paths.clear();
        for (int i = 0; i < 2; i++) {
            File photo = new File(cache, "t" + i + ".png");
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
            SelectedImageHolder.getInstance().paths.add(photo.getPath());
        }
        TemplateInfo template = new TemplateInfo();
        template.setTemplateId(1);
        template.setResImageNum(2);
        VideoInfo video = new VideoInfo();
        video.setTemplateInfo(template);
        PreviewTemplateActivity activity = Robolectric.buildActivity(PreviewTemplateActivity.class,
                new Intent().putExtra("key_videoinfo", video)).setup().get();
        run(() -> activity.playing);
        assertTrue(activity.presenter.audioPlayer.seeking);
        assertTrue(activity.totalDuration > 0);
        assertEquals(2, activity.imageList.getAdapter().getItemCount());

        activity.saveButton.performClick();
        assertEquals(View.VISIBLE, activity.savingLayout.getVisibility());
        run(() -> !activity.saving);
        // No H.264 encoder runs under Robolectric, so the recorder ends in its error state and the
        // screen offers save again.
        assertEquals(2, activity.recorder.state);
        assertEquals(View.VISIBLE, activity.saveLayout.getVisibility());
        assertEquals(View.GONE, activity.savingLayout.getVisibility());
    }

    static void run(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
