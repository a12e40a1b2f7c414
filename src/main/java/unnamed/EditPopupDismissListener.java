package unnamed;

import android.widget.PopupWindow;

import com.calnonex.video.maker.ui.PreviewActivity;

/**
 * When PreviewActivity's photo menu closes, the photo is no longer marked and playback goes on
 * once the preview is ready and no save runs.
 */
public class EditPopupDismissListener implements PopupWindow.OnDismissListener {
    public final PreviewActivity activity;

    public EditPopupDismissListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        int selected = activity.imageAdapter.selectedPosition;
        activity.imageAdapter.selectedPosition = -1;
        if (selected >= 0) {
            activity.imageAdapter.notifyItemChanged(selected);
        }
        if (activity.ready && !activity.saveMode) {
            activity.player.resumePlayback();
            activity.updatePlayState(true);
        }
    }
}
