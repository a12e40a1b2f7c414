package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.calnonex.video.maker.effects.model.CaptureResult;
import com.calnonex.video.maker.effects.model.EffectRecord;
import com.calnonex.video.maker.effects.model.FilterItem;
import com.calnonex.video.maker.effects.model.StyleItem;

import java.io.File;

/**
 * On the GL thread: saves the beautified photo the engine shows now, records which filter and
 * style made it from path, and wakes the worker. A photo that can't be saved is listed as failed.
 */
public class PathApplyTask implements Runnable {
    public final MagicBeautyRenderer renderer;
    public final String path;
    public final FilterItem filterItem;
    public final StyleItem styleItem;

    public PathApplyTask(MagicBeautyRenderer renderer, String path, FilterItem filterItem, StyleItem styleItem) {
        this.renderer = renderer;
        this.path = path;
        this.filterItem = filterItem;
        this.styleItem = styleItem;
    }

    @Override
    public void run() {
        CaptureResult result = renderer.glHelper == null ? null : renderer.glHelper.capture();
        String saved = null;
        if (result != null) {
            Bitmap bitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
            result.getByteBuffer().position(0);
            bitmap.copyPixelsFromBuffer(result.getByteBuffer());
            File file = VibeUtils.saveBitmapToTempFile(bitmap);
            if (file.exists()) {
                saved = file.getAbsolutePath();
            }
        }
        if (TextUtils.isEmpty(saved)) {
            renderer.failedPaths.add(path);
        } else {
            FilterRecordCache.records.put(saved, new EffectRecord(FilterRecordCache.getSourcePath(path), filterItem, styleItem));
            NameMapper.register(path, saved);
        }
        synchronized (renderer.frameLock) {
            renderer.frameLock.notifyAll();
        }
    }
}
