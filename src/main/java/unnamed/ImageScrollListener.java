package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

/**
 * Holds back thumbnail loads while the photo grid is flung and resumes them when it settles.
 */
public class ImageScrollListener extends RecyclerView.OnScrollListener {
    public final ImagePickerActivity activity;

    public ImageScrollListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!activity.isActivityAlive()) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(activity).pauseRequests();
        } else {
            Glide.with(activity).resumeRequests();
        }
    }
}
