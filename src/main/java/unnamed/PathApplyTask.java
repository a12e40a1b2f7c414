package unnamed;

import android.graphics.Bitmap;

import com.calnonex.video.maker.effects.model.CaptureResult;
import com.calnonex.video.maker.effects.model.EffectRecord;
import com.calnonex.video.maker.effects.model.FilterItem;
import com.calnonex.video.maker.effects.model.StyleItem;

import java.io.File;
import java.nio.Buffer;

/**
 * Runs on the magic beauty renderer's GL thread once the photo is drawn with its effects: saves
 * the result, records its effects against the saved file and puts that file in the photo's place
 * in the renderer's paths. A photo that can't be saved is listed in failedPaths. The worker is
 * woken either way.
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
        try {
            CaptureResult result = renderer.glHelper.capture();
            File file = null;
            if (result != null) {
                Bitmap bitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(((Buffer) result.getByteBuffer()).position(0));
                file = VibeUtils.saveBitmapToTempFile(bitmap);
            }
            if (file != null && file.exists()) {
                FilterRecordCache.records.put(file.getAbsolutePath(), new EffectRecord(path, filterItem, styleItem));
                int index = renderer.paths.indexOf(path);
                if (index >= 0) {
                    renderer.paths.set(index, file.getAbsolutePath());
                }
            } else {
                renderer.failedPaths.add(path);
            }
        } finally {
            synchronized (renderer.frameLock) {
                renderer.frameLock.notifyAll();
            }
        }
    }
}
