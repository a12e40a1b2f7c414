/*
 * Follows a photo from the template preview into the beautify screen and back. The preview's photo
 * menu starts BeautifyActivity for a result; the test then hands it the filter list, picks a
 * filter and a style, checks the quit prompt, draws one frame, confirms, and passes the result
 * back to the preview. The checks read the engine's chosen filter and composer node, the
 * FilterRecordCache entry for the returned path, and the preview's photo at the tapped position.
 * Waits go through PreviewTemplateActivityTest.run because the choreographer is paused.
 */
package com.calnonex.video.maker.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.calnonex.video.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class BeautifyActivityTest {
    @Test
    public void beautifyFromThePreviewReturnsThePhotoWithFilterAndStyle() throws Exception {
        PreviewTemplateActivity preview = PreviewTemplateActivityTest.openPreview();
        // Tapping the second photo opens its menu in previewHost; position 1 is also the slot that
        // the returned path replaces at the end.
        preview.imageList.findViewHolderForAdapterPosition(1).itemView.performClick();
        View beautify = preview.previewHost.getContentView().findViewById(R.id.tv_beautify);
        // The effect resources were copied at the app's start, so the photo menu offers Beautify.
        assertEquals(View.VISIBLE, beautify.getVisibility());
        beautify.performClick();
        // The for-result record keeps the intent, so the same intent can be passed to
        // receiveResult later.
        ShadowActivity.IntentForResult opened = shadowOf(preview).getNextStartedActivityForResult();
        BeautifyActivity activity = Robolectric.buildActivity(BeautifyActivity.class, opened.intent).setup().get();

        // The GL host hands over the filters with previews.
        activity.beautyLoader.listener.onFiltersLoaded(FilterRepository.InstanceHolder.INSTANCE.getFilters());
        // Idling runs what the callback left on the main looper before the tab titles are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Filters, Beautify]", activity.tabTitles.toString());
        FilterFragmentItem filters = (FilterFragmentItem) activity.items.get(0);
        // The preview paused the choreographer: frames come as the clock moves.
        PreviewTemplateActivityTest.run(() -> filters.recyclerView != null && filters.recyclerView.getChildCount() > 0);
        assertEquals(4, filters.recyclerView.getAdapter().getItemCount());
        // Picks the second of the four filters; the engine later reports Filter_cool.
        filters.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.viewPager.setCurrentItem(1);
        StyleFragment styles = (StyleFragment) activity.items.get(1);
        PreviewTemplateActivityTest.run(() -> styles.recyclerView != null && styles.recyclerView.getChildCount() > 0);
        styles.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Back with changes asks before leaving.
        activity.cancelView.performClick();
        assertTrue(activity.quitDialog.isShowing());
        activity.quitDialog.dismiss();
        // The host draws a frame.
        activity.beautyEngine.applyBeauty(activity.textureId, 64, 64);
        activity.confirmView.performClick();
        PreviewTemplateActivityTest.run(activity::isFinishing);

        // The render manager keeps the filter name and composer nodes the engine applied; they are
        // read after the frame and the confirm.
        assertEquals("Filter_cool", activity.beautyEngine.renderManager.filter);
        assertEquals("beauty_Android_lite", activity.beautyEngine.renderManager.composerNodes[0]);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("replacePath");
        // The record cache is keyed by the returned path and keeps the style that was picked.
        assertEquals("RO", FilterRecordCache.records.get(path).getStyleItem().getStyleName());
        shadowOf(preview).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(path, preview.imagePaths.get(1));
    }
}
