package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;

import java.io.File;

/**
 * Off the main thread once the preview closes: the spare cache folder of this run (crops and
 * photos made while editing) is emptied, and the cartoon paths of the finished session are
 * forgotten.
 */
public class PreviewReleaseTask extends ThreadUtils.SimpleTask<Object> {
    public final PreviewTemplateActivity activity;

    public PreviewReleaseTask(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground() {
        ImageCacheUtil.pathCache.clear();
        NameMapper.forwardMap.clear();
        NameMapper.reverseMap.clear();
        if (activity.spareCacheDir != null && new File(activity.spareCacheDir).exists()) {
            FileUtils2.clearDir(activity.spareCacheDir);
        }
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
