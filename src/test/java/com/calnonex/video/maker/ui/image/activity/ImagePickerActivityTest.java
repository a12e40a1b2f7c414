/*
 * Runs the photo picker against a fake media provider that serves three small PNG files, and
 * checks that the picker hands two picks on to the preview screen. The provider and the test share
 * the static folder. The test writes the files and registers the provider before it builds the
 * activity. After each step it polls with idle() until the picker's work on other threads has
 * shown up: first the folder list, then each selection, then finishing.
 */
package com.calnonex.video.maker.ui.image.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.util.function.BooleanSupplier;

import unnamed.SelectedImageHolder;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    /**
     * The field is static because Robolectric, not the test, creates Media. The test must set it
     * before the provider is queried or opened.
     */
    public static File dir;

    /** dir/1..3.png, in folders A, A, B. */
    public static class Media extends ContentProvider {
        /**
         * Every argument is ignored, so any query gets all three rows. bucket_id is n/3 in integer
         * division: 1/3=0, 2/3=0, 3/3=1. Images 1 and 2 therefore share a bucket.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "bucket_id", "bucket_display_name", "datetaken", "_display_name"});
            for (int n = 1; n <= 3; n++) c.addRow(new Object[]{n, dir + "/" + n + ".png", n / 3, n < 3 ? "A" : "B", n, n + ".png"});
            return c;
        }
        /**
         * The file comes from the URI's last path segment: a URI ending in /2 opens dir/2.png.
         */
        public ParcelFileDescriptor openFile(Uri u, String m) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(dir, u.getLastPathSegment() + ".png"), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void commitsTwoPickedPhotos() throws Exception {
        dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Writes real 8×8 images, so decoding them gives bitmaps. The quality argument 0 has no
        // effect on PNG, which is lossless.
        for (int n = 1; n <= 3; n++) Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, new FileOutputStream(dir + "/" + n + ".png"));
        // The provider is registered under the authority "media", which MediaStore content URIs
        // use, so the picker's queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        TemplateInfo template = new TemplateInfo();
        template.setTemplateId(7);
        // Two images are set here, matching the two picks the test makes before it commits.
        template.setResImageNum(2);
        VideoInfo video = new VideoInfo();
        video.setTemplateInfo(template);
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class,
                new Intent().putExtra("key_videoinfo", video)).setup().get();
        // Folders load off the main thread. The test waits until folderList is set, then expects
        // all three images in imageList.
        idle(() -> activity.folderList != null);
        assertEquals(3, activity.imageList.size());

        RecyclerView grid = activity.findViewById(R.id.rv_images);
        for (int i = 1; i <= 2; i++) {
            // A copy of i, because the lambda below can only capture an effectively final local.
            int picks = i;
            grid.findViewHolderForAdapterPosition(i - 1).itemView.performClick();
            // Each click should raise the shared selection by exactly one. Waiting for the count i
            // keeps a click from racing the previous one.
            idle(() -> SelectedImageHolder.getInstance().getValidPaths().size() == picks);
        }
        activity.commitButton.performClick();
        idle(activity::isFinishing);

        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("PreviewTemplateActivity"));
        assertEquals(2, SelectedImageHolder.getInstance().getValidPaths().size());
    }

    /**
     * Polls up to 300 times. Each round sleeps 10 ms, so background threads can run, then runs the
     * tasks due on the main looper. That gives about 3 s in all. On timeout it returns quietly,
     * and the next assertion fails.
     */
    static void idle(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
