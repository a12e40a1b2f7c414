package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/** Off the main thread: deletes the beautified photos the editing session saved in the cache folder. */
public class ClearEffectCacheTask extends ThreadUtils.SimpleTask<Object> {
    @Override
    public Object doInBackground() {
        File[] files = AppContext.getContext().getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // VibeUtils.saveBitmapToTempFile names them img_<time>.jpg.
                if (file.getName().startsWith("img_") && file.getName().endsWith(".jpg")) {
                    file.delete();
                }
            }
        }
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
