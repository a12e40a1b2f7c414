package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

public class ImageCheckClickListener implements View.OnClickListener {
    public final ImagePickerAdapter owner;

    public ImageCheckClickListener(ImagePickerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold the adapter position as an Integer. Any other tag fails the cast.
        int position = (int) v.getTag();
        CheckBox cbCheck = v.findViewById(R.id.cb_check);
        boolean isChecked = owner.checkedItems.get(position);
        // While selectedPath is set, an item that is already checked cannot be unchecked.
        if (!TextUtils.isEmpty(owner.selectedPath) && isChecked) {
            return;
        }
        // The limit applies only when adding without a selectedPath. With mode 3 and 3 valid paths
        // held, a fourth pick gets a toast instead.
        if (TextUtils.isEmpty(owner.selectedPath) && !isChecked) {
            int size = SelectedImageHolder.getInstance().getValidPaths().size();
            if (size >= owner.mode) {
                ToastUtils.c(String.format(owner.context.getString(R.string.select_image_max), owner.mode));
                return;
            }
        }
        // The check box and checkedItems are toggled before the media item is looked up, so they
        // stay toggled even if the item is null.
        isChecked = !isChecked;
        cbCheck.setChecked(isChecked);
        owner.checkedItems.put(position, isChecked);
        ImagePickerActivity activity = (ImagePickerActivity) owner.listener;
        MediaItem mediaItem = activity.imageList.get(position);
        if (null == mediaItem) {
            return;
        }

        // Cached URIs are resolved directly. Other URIs are handed to CopyPhotoTask.
        if (activity.isAndroidQ) {
            Uri path1 = mediaItem.photoUri;
            if (FilePathUtils.isInCache(path1)) {
                final String path = FilePathUtils.getPath(activity, path1);
                activity.selectOrRemovePhoto(isChecked, position, path);
                return;
            }
            final boolean finalIsChecked = isChecked;
            ThreadUtils.executeByIo(new CopyPhotoTask(activity, path1, finalIsChecked, position));
            return;
        }
        String path = mediaItem.photoPath;

        activity.selectOrRemovePhoto(isChecked, position, path);
    }
}
