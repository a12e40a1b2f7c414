/*
 * Drives the built-in template's preview with two generated photos, saves the result, and checks
 * the share screen that opens. openPreview, saveToShare and run are static and package-visible so
 * other tests in the package can take the same path. The NamedCodec shadow, enabled by the class's
 * Config, gives each MediaCodec the same canonical encoder name. Sharing is checked through the
 * intents the share screen starts: a chooser with no target package, one aimed at an installed
 * app's package with the same stream, and none when the second button's app is missing, where a
 * toast is shown instead.
 */
package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.calnonex.video.maker.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.SelectedImageHolder;

/** The built-in template previews the picked photos; save records them and opens the share screen, which shares the video. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewTemplateActivityTest.NamedCodec.class)
public class PreviewTemplateActivityTest {

    @Test
    public void previewsBuiltInTemplateAndSavesToShare() throws Exception {
        // The intent returned is the one the preview started for the share screen, carrying both
        // saved video paths.
        Intent share = saveToShare(openPreview());

        // The share screen stays with the video that the media store placed in Movies.
        VideoShareActivity screen = Robolectric.buildActivity(VideoShareActivity.class, share).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals("Video saved", screen.shareTitle.getText().toString());
        ShadowPackageManager packages = shadowOf(screen.getPackageManager());
        // A resolver for ACTION_CHOOSER from the "android" package is registered, as on a device
        // whose system provides the chooser.
        ResolveInfo systemChooser = new ResolveInfo();
        systemChooser.activityInfo = new ActivityInfo();
        systemChooser.activityInfo.packageName = "android";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), systemChooser);
        screen.findViewById(R.id.tv_more).performClick();
        // The chooser's EXTRA_INTENT carries the send intent itself.
        Intent sent = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is expected to be the media-store video URI with id 1.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // No target package: the chooser lets the user pick the app.
        assertNull(sent.getPackage());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        // With this package installed, the first share button aims its intent at it.
        packages.installPackage(whatsApp);
        screen.shareButton1.performClick();
        Intent toWhatsApp = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", toWhatsApp.getPackage());
        // Both intents share the same saved video.
        assertEquals(sent.getParcelableExtra(Intent.EXTRA_STREAM), toWhatsApp.getParcelableExtra(Intent.EXTRA_STREAM));
        screen.shareButton2.performClick();
        // Runs queued tasks so the toast posted by the tap is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The toast library shows its text in its own view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Please install Instagram first", toast.getText().toString());
    }

    /** Save records the video and its version with the end clip, then opens the share screen. */
    static Intent saveToShare(PreviewTemplateActivity activity) throws Exception {
        // The device's part: its media store, and external storage mounted.
        DeviceMediaStoreProvider.register();
        // External storage is marked mounted before saving starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.saveButton.performClick();
        // Waits until saving has created its recorder, so its source and temp paths can be read.
        run(() -> activity.recorder != null);
        // The fake encoder takes no frames from a surface: the extractor is told of the tracks.
        for (String path : new String[]{activity.recorder.sourcePath, activity.recorder.tempPath}) {
            // Each output path gets one 720×1280 AVC track with no sample data, so extracting from
            // the recorded files finds a video track.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat("video/avc", 720, 1280), new byte[0]);
        }
        // The preview finishes once saving is done and the share screen has been started.
        run(activity::isFinishing);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(share.getStringExtra("key_video_path")).exists());
        // Both the plain video and the version with the end clip must exist on disk.
        assertTrue(new File(share.getStringExtra("key_video_with_end_path")).exists());
        return share;
    }

    /** The built-in template's preview of two picked photos, playing. */
    static PreviewTemplateActivity openPreview() throws Exception {
        // The preview loops for ever: frames run only as the test moves the clock, so idling ends.
        ShadowChoreographer.setPaused(true);
        // Each audio source becomes a 1000 ms clip that prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // The shared photo list is cleared first so paths left by earlier tests are not picked up.
        SelectedImageHolder.getInstance().paths.clear();
        for (int i = 0; i < 2; i++) {
            File photo = new File(cache, "t" + i + ".png");
            // Each photo is a 64×64 PNG written to the cache folder and added to the shared list.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
            SelectedImageHolder.getInstance().paths.add(photo.getPath());
        }
        TemplateInfo template = new TemplateInfo();
        template.setTemplateId(1);
        // The template asks for 2 images, matching the two photos written above.
        template.setResImageNum(2);
        VideoInfo video = new VideoInfo();
        video.setTemplateInfo(template);
        PreviewTemplateActivity activity = Robolectric.buildActivity(PreviewTemplateActivity.class,
                new Intent().putExtra("key_videoinfo", video)).setup().get();
        run(() -> activity.playing);
        assertTrue(activity.presenter.audioPlayer.seeking);
        // A positive total duration shows the template's length was worked out before playback.
        assertTrue(activity.totalDuration > 0);
        assertEquals(2, activity.imageList.getAdapter().getItemCount());
        return activity;
    }

    /** Robolectric gives a codec made by type no name; a device names its encoder. */
    @Implements(MediaCodec.class)
    public static class NamedCodec extends ShadowMediaCodec {
        @Implementation
        protected String getCanonicalName() {
            // The same name is returned whatever the codec's type.
            return "c2.android.avc.encoder";
        }
    }

    /**
     * Polls up to 500 times, each step a 10 ms real sleep plus 16 ms of looper clock; unlike an
     * asserting poll it returns quietly when time runs out, so callers assert afterwards.
     */
    static void run(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
