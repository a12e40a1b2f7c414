package unnamed;

import android.util.Pair;
import android.view.ViewGroup;

import com.calnonex.video.maker.ui.VideoShareActivity;

/**
 * Posted once the share screen is laid out: fits the video card into the space it got, keeping
 * the video's aspect ratio.
 */
public class ContainerSizeRunnable implements Runnable {
    public final VideoShareActivity activity;

    public ContainerSizeRunnable(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isActivityAlive()) {
            return;
        }
        Pair<Integer, Integer> size = VibeUtils.computeAspectSize(activity.containerCard.getWidth(),
                activity.containerCard.getHeight(), activity.videoRatio);
        ViewGroup.LayoutParams params = activity.containerCard.getLayoutParams();
        params.width = size.first;
        params.height = size.second;
        activity.containerCard.setLayoutParams(params);
    }
}
