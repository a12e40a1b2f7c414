package unnamed;

import com.calnonex.video.maker.ui.PreViewVideoActivity;

/**
 * Runs once the feed's list is laid out: scrolls to the video the feed was opened at, selects
 * that page (which starts it) and shows the like guide until it has been shown once.
 */
public class GuideShowTask implements Runnable {
    public final PreViewVideoActivity activity;

    public GuideShowTask(PreViewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.recyclerView.scrollToPosition(activity.videoPosition);
        activity.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isActivityAlive()) {
                    return;
                }
                PreViewVideoActivity.handlePageSelected(activity, true);
                if (!activity.pagerAdapter.isMine && activity.likeIcon != null
                        && !ConfigHolder.Holder.INSTANCE.getBoolean("key_like_video_guide", false)) {
                    new LikeVideoGuideTask(activity).run();
                }
            }
        });
    }
}
