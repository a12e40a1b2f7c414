package com.calnonex.video.maker.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class BeautifyActivityTest {
    @Test
    public void confirmReturnsThePhotoWithTheChosenFilter() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautifyActivity.class).putExtra("key_imgpath", photo.getPath());
        BeautifyActivity activity = Robolectric.buildActivity(BeautifyActivity.class, intent).setup().get();

        // The GL host hands over the filters with previews.
        activity.beautyLoader.listener.onFiltersLoaded(FilterRepository.InstanceHolder.INSTANCE.getFilters());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Filters, Beautify]", activity.tabTitles.toString());
        FilterFragmentItem filters = (FilterFragmentItem) activity.items.get(0);
        assertEquals(4, filters.recyclerView.getAdapter().getItemCount());
        filters.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The host draws a frame.
        activity.beautyEngine.applyBeauty(activity.textureId, 64, 48);
        activity.confirmView.performClick();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Filter_cool", activity.beautyEngine.renderManager.filter);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("replacePath");
        assertEquals("Filter_cool", FilterRecordCache.records.get(path).getFilterItem().getResource());
    }
}
