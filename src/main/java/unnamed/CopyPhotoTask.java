package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

/**
 * Copies a tapped photo's content uri to a file off the UI thread, then picks or unpicks that
 * file. A photo that can't be copied is unchecked again.
 */
public class CopyPhotoTask extends ThreadUtils.SimpleTask<String> {
    public final ImagePickerActivity activity;
    public final Uri uri;
    public final boolean isChecked;
    public final int position;

    public CopyPhotoTask(ImagePickerActivity activity, Uri uri, boolean isChecked, int position) {
        this.activity = activity;
        this.uri = uri;
        this.isChecked = isChecked;
        this.position = position;
    }

    @Override
    public String doInBackground() {
        return FilePathUtils.getPath(activity, uri);
    }

    @Override
    public void onSuccess(String path) {
        if (!activity.isActivityAlive()) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            activity.imageAdapter.uncheck(position);
            activity.imageAdapter.notifyItemChanged(position);
            return;
        }
        activity.selectOrRemovePhoto(isChecked, position, path);
    }
}
