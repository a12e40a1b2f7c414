package unnamed;

import android.content.Context;
import android.content.Intent;

import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.ui.MainActivity;
import com.calnonex.video.maker.ui.TopicActivity;
import com.calnonex.video.maker.widget.SlideLayout;

/*
 * Resets the slide layout and opens the topic page when the slide layout reports the full state.
 */
public class HomeTopicMoreListener implements SlideLayout.SlideStateListener {
    public final MainActivity activity;

    public HomeTopicMoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideChanged(boolean fullState) {

        // Acts only on the full state, and only when there are items to show and the activity is
        // still usable.
        if (fullState && activity.topicSlideLayout != null &&
                VibeUtils.isListNotEmpty(MainActivity.homeSecondItems) && AppContext.isActivityAlive(activity)) {
            SlideLayout layout = activity.topicSlideLayout;
            // Moves the layout back to state 0 before leaving. settleSlide runs only when the
            // state actually changes.
            if (layout.targetState != 0) {
                layout.targetState = 0;
                layout.settleSlide();
            }
            Context context = activity;
            // The analytics event below is logged even when no activity gets started here.
            if (context != null && VibeUtils.isListNotEmpty(MainActivity.homeSecondItems)) {
                Intent intent = new Intent(context, TopicActivity.class);
                context.startActivity(intent);
            }
            Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_CLICK_HOME_TOPIC_MORE);
        }
    }
}
