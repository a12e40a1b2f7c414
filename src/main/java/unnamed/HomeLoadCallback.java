/*
 * Receives each loaded page for the feed screen. onDataLoaded appends the videos to a static
 * source object (bannerInfo when fromSource is 100 and it is set, otherwise channelItemInfo when
 * set) and to the pager adapter. It then reuses onEmpty to store the new page token on that same
 * source. Errors are ignored.
 */
package unnamed;

import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.PreViewVideoActivity;

import java.util.List;

/**
 * Next page of the data set the feed was opened from (a banner's or a channel's): the videos go
 * to the end of the feed, and the source keeps the newest page token.
 */
public class HomeLoadCallback implements HomeDataProcessor.DataSetCallback {
    public final PreViewVideoActivity activity;
    public final String tag;

    public HomeLoadCallback(PreViewVideoActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onDataLoaded(String pageToken, int totalSize, List<VideoInfo> videoInfoList) {
        // A page that arrives after the screen is gone is dropped, leaving the source and its
        // token untouched.
        if (!activity.isActivityAlive()) {
            return;
        }
        // This records the tag given at construction, not the pageToken just received.
        activity.lastPageToken = tag;
        if (activity.fromSource == 100 && PreViewVideoActivity.bannerInfo != null) {
            List<VideoInfo> list = PreViewVideoActivity.bannerInfo.getVideoInfoList();
            list.addAll(videoInfoList);
            PreViewVideoActivity.bannerInfo.setVideoInfoList(list);
        } else if (PreViewVideoActivity.channelItemInfo != null) {
            List<VideoInfo> list = PreViewVideoActivity.channelItemInfo.getVideoInfoList();
            list.addAll(videoInfoList);
            PreViewVideoActivity.channelItemInfo.setVideoInfoList(list);
            // Only the channel source has its totalSize updated.
            PreViewVideoActivity.channelItemInfo.setTotalSize(totalSize);
        }
        // Calling onEmpty here saves the page token on the same source chosen above.
        onEmpty(pageToken, totalSize);
        // The adapter gets the videos last, after the source list already holds them.
        activity.pagerAdapter.addVideos(videoInfoList);
    }

    @Override
    public void onEmpty(String pageToken, int totalSize) {
        if (activity.fromSource == 100 && PreViewVideoActivity.bannerInfo != null) {
            PreViewVideoActivity.bannerInfo.setPageToken(pageToken);
        } else if (PreViewVideoActivity.channelItemInfo != null) {
            PreViewVideoActivity.channelItemInfo.setPageToken(pageToken);
        }
    }

    @Override
    public void onError(int errCode, Throwable throwable) {
    }
}
