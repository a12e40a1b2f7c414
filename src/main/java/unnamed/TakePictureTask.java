/*
 * Captures the current frame from the beautify engine, writes it to a temporary image file on an
 * IO thread, and returns the file path to whoever started the activity. Before returning, it logs
 * the selected filter and style and records them against the new file in FilterRecordCache, so the
 * effects behind a saved image can be looked up by its path.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.effects.model.CaptureResult;
import com.calnonex.video.maker.effects.model.EffectRecord;
import com.calnonex.video.maker.effects.model.FilterItem;
import com.calnonex.video.maker.effects.model.StyleItem;
import com.calnonex.video.maker.ui.BeautifyActivity;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class TakePictureTask implements Runnable {
    public final BeautifyActivity activity;

    public TakePictureTask(BeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing happens without an engine or while a capture is marked as in progress.
        if (activity.beautyEngine == null) {
            return;
        }
        if (activity.saving) {
            return;
        }
        activity.saving = true;
        BeautifyLog.log("takePic invoked");
        // The capture runs on the calling thread; only the conversion and saving below move to the
        // IO pool.
        CaptureResult captureResult = activity.beautyEngine.capture();
        activity.saving = false;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // ARGB_8888 uses 4 bytes per pixel, so a 720 by 1280 capture needs a buffer of at
                // least 3,686,400 bytes.
                Bitmap bitmap = Bitmap.createBitmap(captureResult.getWidth(), captureResult.getHeight(), Bitmap.Config.ARGB_8888);
                ByteBuffer byteBuffer = captureResult.getByteBuffer();
                // The buffer is rewound to position 0 because copyPixelsFromBuffer reads from the
                // buffer's current position.
                bitmap.copyPixelsFromBuffer(((Buffer) byteBuffer).position(0));
                File saveFile = VibeUtils.saveBitmapToTempFile(bitmap);
                String path = "";
                if (saveFile.exists()) {
                    String absolutePath = saveFile.getAbsolutePath();
                    //发送统计事件
                    if (VibeUtils.isListNotEmpty(activity.items)) {
                        FilterItem item = null;
                        StyleItem styleItem = null;
                        // All fragments are scanned, so if several filter or style fragments
                        // exist, the last one of each kind wins.
                        for (int i = 0; i < activity.items.size(); i++) {
                            BaseVisibilityFragment fragment = activity.items.get(i);
                            if (fragment instanceof FilterFragmentItem) {
                                item = ((FilterFragmentItem) fragment).getSelectedFilter();
                            } else if (fragment instanceof StyleFragment) {
                                styleItem = ((StyleFragment) fragment).getSelectedStyle();
                            }
                        }
                        Bundle bundle = new Bundle();
                        // Missing selections are sent as the text null, so both keys are always
                        // present.
                        if (item != null) {
                            bundle.putString("filter_id", item.getTitle());
                        } else {
                            bundle.putString("filter_id", "null");
                        }
                        if (styleItem != null) {
                            bundle.putString("style_id", styleItem.getStyleName());
                        } else {
                            bundle.putString("style_id", "null");
                        }
                        AnalyticsPosition position = AnalyticsPosition.USER_FINISH_BEAUTIFY;
                        Analytics.Holder.INSTANCE.logEventWithParams("user_finish_beautify", bundle);
                        //保存当前紀錄
                        EffectRecord effectRecord = new EffectRecord(activity.imagePath, item, styleItem);
                        HashMap<String, EffectRecord> records = FilterRecordCache.records;
                        if (!TextUtils.isEmpty(absolutePath)) {
                            records.put(absolutePath, effectRecord);
                        }
                    }
                    saveFile.getAbsolutePath();
                    path = saveFile.getAbsolutePath();
                }
                return path;
            }

            @Override
            public void onSuccess(String s) {
                Intent intent = new Intent();
                intent.putExtra("replacePath", s);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }
}
