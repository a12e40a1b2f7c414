package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.UserInfo;
import com.calnonex.video.maker.ui.UserActivity;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;
import com.calnonex.video.maker.widget.indicator.CommonNavigator;

/**
 * Posted by UserActivity once its views are laid out: shows the user's name and avatar and sets up
 * the two video lists (own videos, liked videos) with their tabs. The lists are told the pager's
 * height, in which they centre their empty and error views.
 */
public class UserLoadRunnable implements Runnable {
    public final UserActivity activity;

    public UserLoadRunnable(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AppContext.isActivityAlive(activity)) {
            return;
        }
        UserInfo userInfo = activity.userInfo;
        if (userInfo != null) {
            activity.userNameView.setText(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUserName() : userInfo.getNickName());
            GlideLoader.getInstance().loadCircle(activity, activity.avatarView, userInfo.getAvatar(), R.drawable.ic_avatar_item);
        }
        Bundle arguments = new Bundle();
        arguments.putInt("key_bottom_space", activity.templatePager.getHeight());
        UserVideoFragment myVideos = new UserVideoFragment();
        myVideos.setArguments(arguments);
        VideoListFragment likedVideos = new VideoListFragment();
        likedVideos.setArguments(arguments);
        activity.templates.add(myVideos);
        activity.templateTitles.add(activity.getString(R.string.user_my_video));
        activity.templates.add(likedVideos);
        activity.templateTitles.add(activity.getString(R.string.user_liked_video));
        activity.pagerAdapter = new TemplatePagerAdapter(activity.getSupportFragmentManager(), activity.templates);
        activity.templatePager.setAdapter(activity.pagerAdapter);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new VideoTabAdapter(activity));
        activity.indicatorView.setNavigator(navigator);
        activity.currentTemplate = myVideos;
        activity.isInitialized = true;
    }
}
