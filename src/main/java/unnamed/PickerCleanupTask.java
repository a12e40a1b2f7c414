/*
 * Runs on a ThreadUtils background thread: doInBackground clears the activity's mediaCache folder
 * and returns whether every deletion worked, and onSuccess drops that result.
 */
package unnamed;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

import java.io.File;

/**
 * Deletes the copies of picked photos that were made from content uris (cacheDir/mediaCache).
 */
public class PickerCleanupTask extends ThreadUtils.SimpleTask<Boolean> {
    public final ImagePickerActivity activity;

    public PickerCleanupTask(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground() {
        // Only the folder's contents are removed; the folder itself stays.
        return FileUtils.deleteAllInDir(new File(activity.getCacheDir(), "mediaCache"));
    }

    @Override
    public void onSuccess(Boolean result) {
    }
}
