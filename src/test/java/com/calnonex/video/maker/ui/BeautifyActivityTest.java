package com.calnonex.video.maker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import unnamed.FilterFragmentItem;
import unnamed.FilterRecordCache;
import unnamed.FilterRepository;
import unnamed.StyleFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautifyActivityTest {

    @Test
    public void listsFiltersAndStylesAndConfirmReturnsThePhotoWithTheChosenFilter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, BeautifyActivity.class).putExtra("key_imgpath", photo.getPath());
        BeautifyActivity activity = Robolectric.buildActivity(BeautifyActivity.class, intent).setup().get();

        // The GL host captures a preview per filter, then hands the list over.
        activity.beautyLoader.listener.onFiltersLoaded(FilterRepository.InstanceHolder.INSTANCE.getFilters());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Filters", "Beautify"), activity.tabTitles);
        FilterFragmentItem filters = (FilterFragmentItem) activity.items.get(0);
        assertEquals(4, filters.recyclerView.getAdapter().getItemCount());
        assertEquals(2, StyleFragment.allStyles.size());

        filters.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Cool", activity.titleView.getText().toString());
        // The host draws a frame of the photo; confirm captures it.
        activity.beautyEngine.applyBeauty(activity.textureId, 64, 48);
        activity.confirmView.performClick();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Filter_cool", activity.beautyEngine.renderManager.filter);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("replacePath");
        assertTrue(new File(path).length() > 0);
        assertEquals("Filter_cool", FilterRecordCache.records.get(path).getFilterItem().getResource());
    }
}
