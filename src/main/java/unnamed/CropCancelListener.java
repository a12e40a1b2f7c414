/*
 * Closes the crop activity by calling finish on any click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.image.crop.UCropActivity;

public class CropCancelListener implements View.OnClickListener {

    public final UCropActivity activity;

    public CropCancelListener(final UCropActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(final View v) {

        activity.finish();

    }
}
