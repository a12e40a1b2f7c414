package com.calnonex.video.maker.ui.image.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UCropActivityTest {
    private static final String KEY = "com.calnonex.video.maker.";

    @Test
    public void confirmSavesTheSquareCutScaledToTheMaximumSize() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File in = new File(app.getCacheDir(), "wide.png");
        // A green photo whose middle square is red: a centred square cut is all red.
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(photo).drawRect(100, 0, 300, 200, red);
        try (FileOutputStream out = new FileOutputStream(in)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File outFile = new File(app.getCacheDir(), "crop.jpg");
        Intent intent = new Intent(app, UCropActivity.class)
                .putExtra(KEY + "InputUri", Uri.fromFile(in)).putExtra(KEY + "OutputUri", Uri.fromFile(outFile))
                .putExtra(KEY + "AspectRatioSet", true).putExtra(KEY + "AspectRatioX", 1F).putExtra(KEY + "AspectRatioY", 1F)
                .putExtra(KEY + "MaxSizeSet", true).putExtra(KEY + "MaxSizeX", 120).putExtra(KEY + "MaxSizeY", 120);
        UCropActivity activity = Robolectric.buildActivity(UCropActivity.class, intent).setup().get();

        activity.confirmButton.performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap crop = BitmapFactory.decodeFile(outFile.getPath());
        assertEquals(120, crop.getWidth());
        assertEquals(120, crop.getHeight());
        for (int x : new int[]{2, 60, 117}) {
            assertTrue(Color.red(crop.getPixel(x, 60)) > 200 && Color.green(crop.getPixel(x, 60)) < 60);
        }
    }
}
