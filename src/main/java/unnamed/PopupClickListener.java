/*
 * Click handler for one image list row: it stores the row as the adapter's selection, pauses
 * playback and opens an edit popup above the row. PreviewActivity listeners get their own popup.
 * Any other listener is treated as a PreviewTemplateActivity, which also logs an analytics event
 * and refreshes the old and new selected rows.
 */
package unnamed;

import android.view.View;

import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.ui.PreviewActivity;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;

public class PopupClickListener implements View.OnClickListener {
    public final ImageListAdapter owner;
    public final int position;
    public final ImageListAdapter.ImageViewHolder holder;

    public PopupClickListener(ImageListAdapter owner, int position, ImageListAdapter.ImageViewHolder holder) {
        super();
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = this.position;
        // Saved before being overwritten, because the refresh below needs the previously selected
        // row.
        int previousOwnerPosition = owner.selectedPosition;
        owner.selectedPosition = position;
        View anchor = holder.itemView;
        // PreviewActivity (the older preview screen) pauses and opens its own photo menu.
        if (owner.listener instanceof PreviewActivity) {
            PreviewActivity screen = (PreviewActivity) owner.listener;
            screen.player.stopPlayTimer();
            screen.updatePlayState(false);
            screen.currentIndex = position;
            // The x offset shifts the popup left by 8 dp; the y offset lifts it by the row height
            // plus 120 dp, so it opens above the row rather than below it.
            screen.editPopup.showAsDropDown(anchor, -DensityUtils.dp2px(8.0F), -(anchor.getHeight() + DensityUtils.dp2px(120.0F)));
            return;
        }
        // Any listener that is not a PreviewActivity must be a PreviewTemplateActivity or this
        // cast fails.
        PreviewTemplateActivity activity = (PreviewTemplateActivity) owner.listener;
        Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.USER_POPUP_PHOTO_EDIT);
        // Without previewHost only the analytics event is logged and no popup appears.
        if (activity.previewHost != null) {
            activity.presenter.stopPlayTimer();
            activity.setPlaying(false);
            activity.replaceIndex = position;
            ImageListAdapter adapter = activity.imageAdapter;
            // When the activity's adapter is this owner, its selectedPosition already holds the
            // new row, so the saved value is used instead.
            int previousPosition = adapter == owner ? previousOwnerPosition : adapter.selectedPosition;
            // A negative previous position means no row was selected, so there is nothing to
            // redraw.
            if (previousPosition >= 0) {
                adapter.notifyItemChanged(previousPosition);
            }
            if (position >= 0) {
                adapter.notifyItemRangeChanged(position, 1, null);
            }
            adapter.selectedPosition = position;
            int offsetX = DensityUtils.dp2px(8.0F);
            int offsetY = DensityUtils.dp2px(120.0F);
            activity.previewHost.showAsDropDown(anchor, -offsetX, -(anchor.getHeight() + offsetY));
        }
    }
}
