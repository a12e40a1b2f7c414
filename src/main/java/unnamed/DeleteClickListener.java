/*
 * Handles a tap on a picked slot's delete mark: it casts the adapter's listener to the picker
 * screen, has the screen remove the slot given the slot index, the photo's grid index and its
 * path, and then logs an analytics event.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

/**
 * The delete mark of a picked slot: empties the slot and unchecks the photo in the grid.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final ImageSelectAdapter owner;
    public final int position;

    public DeleteClickListener(ImageSelectAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImagePickerActivity activity = (ImagePickerActivity) owner.listener;
        // The listener keeps the position it was made with, so a tap while the screen is busy, or
        // on a slot index that paths no longer has, does nothing.
        if (activity.isBusy || !VibeUtils.isValidIndex(position, owner.paths)) {
            return;
        }
        String path = owner.paths.get(position);
        activity.removeSelected(position, activity.indexOfImage(path), path);

        Bundle bundle = new Bundle(1);
        bundle.putString("method", "2");
        Analytics.TrackerHolder.INSTANCE.logEvent("user_remove_picked_photo", bundle);
    }
}
