/*
 * When the folder popup is dismissed, puts the down-arrow icon back at the right end of the picker
 * activity's title view, replacing any other compound drawables.
 */
package unnamed;

import android.widget.PopupWindow;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

public class FolderPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ImagePickerActivity activity;

    public FolderPopupDismissListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        activity.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_arrow_down), null);
    }
}
