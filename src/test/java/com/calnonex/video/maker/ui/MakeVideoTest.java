/*
 * Runs the make flow end to end against a per-test local server: the home screen's Hot page, a
 * card's feed, its make button, the image picker and the template preview. makeFromFeed prepares
 * the device state, builds each screen from the intent the previous screen started, and returns
 * the playing preview. The two tests then check its music path; for the packaged template they
 * also check its segments, the cartoon file and the save to share. run moves the main looper's
 * clock forward in 16 ms steps so timed work runs.
 */
package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivityTest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import server.ApiServer;
import unnamed.CategoryFragment;
import unnamed.SelectedImageHolder;
import unnamed.TemplateManager;

/**
 * From the home screen's "Hot" page: a video's "make" button opens the picker; the picked photos
 * preview in its template (built-in, or the server's package after its download); save writes the
 * video and its version with the end clip and opens the share screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewTemplateActivityTest.NamedCodec.class)
public class MakeVideoTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = HomeScreenTest.startServer();
    }

    @After
    public void stop() {
        HomeScreenTest.stopServer(server);
    }

    @Test
    public void makesBuiltInTemplateFromTheFeed() throws Exception {
        // Card 0 carries template 9, which is built into the app, so its music is the bundled
        // bgm_0009.aac; one photo is picked.
        PreviewTemplateActivity preview = makeFromFeed(0, 9, 1);
        assertTrue(preview.bgmPath.endsWith("bgm_0009.aac"));
    }

    @Test
    public void makesPackagedCartoonTemplateAndSavesBothFiles() throws Exception {
        // Card 3 carries template 202, whose package is downloaded; its music then sits in the
        // same folder as its config file.
        PreviewTemplateActivity preview = makeFromFeed(3, 202, 2);
        String dir = new File(TemplateManager.InstanceHolder.INSTANCE.getConfigPath(preview.packageUrl)).getParent();
        assertEquals(dir + "/bgm.m4a", preview.bgmPath);
        // the package's clip segment, and the server's cartoon of the first photo
        assertEquals(3, preview.presenter.movieController.segments.size());
        assertTrue(new File(preview.presenter.movieController.segments.get(0).cartoonPaths.get(0)).exists());
        PreviewTemplateActivityTest.saveToShare(preview);
    }

    /** Opens the feed on the given card, makes its video's template and picks that many photos. */
    private PreviewTemplateActivity makeFromFeed(int card, long templateId, int photos) throws Exception {
        // The device's part: storage granted, three photos in the media store, free disk space,
        // media files of 1 s, and a paused choreographer (the preview loops for ever).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This static dir is where the picker test's media store finds its photos, so it is set
        // before the files and the picker exist.
        ImagePickerActivityTest.dir = RuntimeEnvironment.getApplication().getCacheDir();
        for (int n = 1; n <= 3; n++) {
            // Writes three 64 by 64 PNGs named 1.png, 2.png and 3.png.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, new FileOutputStream(ImagePickerActivityTest.dir + "/" + n + ".png"));
        }
        // Registers the picker test's media store under the "media" authority, so the picker's
        // query returns those photos.
        Robolectric.setupContentProvider(ImagePickerActivityTest.Media.class, "media");
        // Declares 1000 blocks for the template dir, all of them free and available.
        ShadowStatFs.registerStats(TemplateManager.InstanceHolder.INSTANCE.getTemplateDir(), 1000, 1000, 1000);
        // Every media source reports 1000 ms, so no file needs to be registered by name.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        run(() -> !home.topicFragments.isEmpty() && home.topicFragments.get(0).adapter != null);
        CategoryFragment hot = home.topicFragments.get(0);
        // Measuring and laying out creates the view holders that the tap needs.
        hot.recyclerView.measure(720, 1280);
        hot.recyclerView.layout(0, 0, 720, 1280);
        hot.recyclerView.findViewHolderForAdapterPosition(card).itemView.performClick();
        PreViewVideoActivity feed = Robolectric.buildActivity(PreViewVideoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        run(() -> feed.makeButton != null);
        feed.makeButton.performClick();

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        // The picker receives the template id of the tapped card's video.
        assertEquals(templateId, picker.templateId);
        run(() -> picker.folderList != null);
        RecyclerView grid = picker.findViewById(R.id.rv_images);
        for (int i = 1; i <= photos; i++) {
            // A copy of i that the lambda can capture, since the loop variable changes.
            int picks = i;
            grid.findViewHolderForAdapterPosition(i - 1).itemView.performClick();
            // Each tap must raise the selection count to i before the next tap.
            run(() -> SelectedImageHolder.getInstance().getValidPaths().size() == picks);
        }
        ShadowChoreographer.setPaused(true);
        picker.commitButton.performClick();
        run(picker::isFinishing);

        PreviewTemplateActivity preview = Robolectric.buildActivity(PreviewTemplateActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        run(() -> preview.playing);
        // The audio player is expected to be seeking by the time playing turns true.
        assertTrue(preview.presenter.audioPlayer.seeking);
        assertEquals(photos, preview.imageList.getAdapter().getItemCount());
        return preview;
    }

    static void run(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of a 10 ms sleep and a 16 ms advance of the main looper's clock, about
        // one frame each, so timed posts run. 500 rounds move the clock 8 s before the final
        // assert fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(done.getAsBoolean());
    }
}
