package com.calnonex.video.maker.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.*;

/** A downloaded template is previewed with the picked photos and exported. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    @Test
    public void previewsTheTemplateWithThePhotosAndExportsIt() throws Exception {
        // The package is already downloaded and unzipped: two 1.5 s photo segments.
        PreviewActivity activity = openPreview(77, "{\"cv\":3,\"bgm\":\"bgm.aac\",\"segments\":[{\"ctr\":0,\"params\":[1500]},{\"ctr\":0,\"params\":[1500]}]}", 2);
        assertTrue(activity.playing);
        assertEquals(2, activity.imageList.getAdapter().getItemCount());
        assertEquals(3000, activity.segmentCount);
        assertEquals(2, activity.player.movieController.bitmapCache.paths.size());
        assertEquals("00:03", activity.totalTimeView.getText().toString());

        // Tapping the second photo and "replace" opens the picker; its answer replaces the photo.
        activity.imageList.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.editPopup.getContentView().findViewById(R.id.tv_replace).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        String first = activity.imagePaths.get(0);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("replacePath", first));
        assertEquals(first, activity.player.movieController.bitmapCache.paths.get(1));

        activity.saveButton.performClick();
        assertEquals(View.VISIBLE, activity.savingLayout.getVisibility());
        for (int i = 0; i < 500 && activity.saveMode; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertFalse(activity.saveMode);
        assertEquals(View.VISIBLE, activity.saveLayout.getVisibility());
        // The recorder ran and its result reached the screen: Robolectric has no H.264 encoder, so
        // it reports the recording failed (state 2) and the save bar is back.
        assertEquals(2, activity.exportTask.state);
        assertEquals(View.GONE, activity.savingLayout.getVisibility());
    }

    @Test
    public void aTemplateWhoseConfigNamesNoTrackPlaysTheBundledDefault() throws Exception {
        // The downloaded package's config names no "bgm".
        PreviewActivity activity = openPreview(78, "{\"cv\":3,\"segments\":[{\"ctr\":0,\"params\":[1500]}]}", 1);
        assertTrue(activity.ready);
        // the bundled default track, not "<package folder>/null"
        assertEquals(VibeUtils.getBgmFileName(1), new File(activity.bgmPath).getName());
    }

    /** Opens PreviewActivity on an already downloaded package with this config and that many picked photos, as the template screen does, and waits until it is ready. */
    private static PreviewActivity openPreview(int templateId, String configJson, int photos) throws Exception {
        // The preview loops its timer; frames run only when the test moves the clock.
        ShadowChoreographer.setPaused(true);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        SelectedImageHolder.getInstance().paths.clear();
        for (int i = 0; i < photos; i++) {
            File photo = new File(cache, "p" + i + ".png");
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
            SelectedImageHolder.getInstance().paths.add(photo.getPath());
        }
        String url = "http://127.0.0.1:9/t" + templateId + ".zip";
        File config = new File(TemplateManager.InstanceHolder.INSTANCE.getConfigPath(url));
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), configJson.getBytes());
        TemplateInfo info = new TemplateInfo();
        info.setTemplateId(templateId);
        info.setPackageUrl(url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("key_templateinfo", info);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && !activity.ready; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return activity;
    }
}
