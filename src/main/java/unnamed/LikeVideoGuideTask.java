/*
 * Runnable that builds a GuideView around the like icon from the guide_like_video layout, with a
 * dimmed background. It stores the guide as activity.likeGuide, shows it and saves
 * key_like_video_guide as true.
 */
package unnamed;

import android.view.View;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.PreViewVideoActivity;
import com.calnonex.video.maker.widget.GuideView;

public class LikeVideoGuideTask implements Runnable {
    public final PreViewVideoActivity activity;

    public LikeVideoGuideTask(PreViewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A run after the activity is no longer alive builds nothing and leaves the key unset.
        if (activity.isActivityAlive()) {
            View contentView = View.inflate(activity, R.layout.guide_like_video, null);
            int[] outLocation = new int[2];
            activity.likeIcon.getLocationOnScreen(outLocation);
            GuideView guideView = new GuideView(activity);
            guideView.setTargetView(activity.likeIcon);
            guideView.setCustomGuideView(contentView);
            guideView.setDirection(GuideView.Direction.NONE);
            int marginX = DensityUtils.dp2px(2.8F);
            // Negative offset from the icon height plus a fixed scaled amount: a 90 px icon with
            // 45 px for the fixed part gives -135.
            int marginY = -activity.likeIcon.getHeight() - DensityUtils.dp2px(15F);
            guideView.marginLeft = 0;
            guideView.marginTop = 0;
            guideView.marginRight = marginX;
            guideView.marginBottom = marginY;
            guideView.drawHole = false;
            guideView.setBgColor(activity.getResources().getColor(R.color.transparent_black60));
            // A tap dismisses the guide and clears the activity's reference to it.
            guideView.setOnclickListener(new GuideDismissListener(activity));
            // clickExit is read before the view's own click listener is attached, and is handed to
            // GuideClickListener along with the view.
            boolean clickToDismiss = guideView.clickExit;
            guideView.setOnClickListener(new GuideClickListener(guideView, clickToDismiss));
            activity.likeGuide = guideView;
            activity.likeGuide.show();
            // Saved only once show() has returned.
            ConfigHolder.Holder.INSTANCE.putBoolean("key_like_video_guide", true);
        }
    }
}
