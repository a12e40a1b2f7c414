package unnamed;

import android.widget.PopupWindow;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

/**
 * When the photo menu closes, the photo is no longer marked, and playback goes on unless the
 * screen is leaving for the picker, the crop or the beauty screen.
 */
public class PreviewHostDismissListener implements PopupWindow.OnDismissListener {
    public final PreviewTemplateActivity activity;

    public PreviewHostDismissListener(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ImageListAdapter adapter = activity.imageAdapter;
        int selected = adapter.selectedPosition;
        adapter.selectedPosition = -1;
        if (selected >= 0) {
            adapter.notifyItemChanged(selected);
        }
        if (!activity.stopPending && activity.previewReady && !activity.paused) {
            activity.presenter.resumePlayback();
            activity.setPlaying(true);
        }
    }
}
