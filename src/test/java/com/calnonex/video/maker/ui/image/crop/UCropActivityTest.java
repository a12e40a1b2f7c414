/*
 * Crops a 400×200 picture with a red middle square through UCropActivity, asking for a 1:1 ratio
 * and at most 120×120. It presses confirm, polls until the activity finishes and decodes the saved
 * JPEG. It then checks the result code, the size, and that both side edges are red.
 */
package com.calnonex.video.maker.ui.image.crop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UCropActivityTest {
    @Test
    public void savesTheMiddleSquareAtMaxSize() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir(), in = new File(dir, "in.png"), out = new File(dir, "out.jpg");
        // Green, with a red middle square.
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red square spans x 100 to 300 of 400 and the full height, which is exactly the
        // centred 200×200 square a 1:1 crop of this picture covers.
        new Canvas(photo).drawRect(100, 0, 300, 200, red);
        photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(in));
        // Every option extra is keyed with this prefix followed by the option name.
        String k = "com.calnonex.video.maker.";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UCropActivity.class)
                .putExtra(k + "InputUri", Uri.fromFile(in)).putExtra(k + "OutputUri", Uri.fromFile(out))
                .putExtra(k + "AspectRatioSet", true).putExtra(k + "AspectRatioX", 1F).putExtra(k + "AspectRatioY", 1F)
                .putExtra(k + "MaxSizeSet", true).putExtra(k + "MaxSizeX", 120).putExtra(k + "MaxSizeY", 120);
        UCropActivity activity = Robolectric.buildActivity(UCropActivity.class, intent).setup().get();

        activity.confirmButton.performClick();
        // Saving happens off the main thread. The loop gives it up to 200 rounds of 10 ms, idling
        // the main looper each time so the finish callback can run.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap crop = BitmapFactory.decodeFile(out.getPath());
        assertEquals(120, crop.getWidth());
        assertEquals(120, crop.getHeight());
        // Pixels at x=2 and x=117, halfway down, lie near the left and right edges. A low green
        // channel means red there, so the crop sat over the red middle and not over the green
        // sides.
        assertTrue(Color.green(crop.getPixel(2, 60)) < 60 && Color.green(crop.getPixel(117, 60)) < 60);
    }
}
