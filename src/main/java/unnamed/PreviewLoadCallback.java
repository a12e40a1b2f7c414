/*
 * Handles a loaded page of videos for PreViewVideoActivity. If the activity is still alive, the
 * new videos are appended to the shared static channelItemInfo, which also takes the loaded page's
 * paging fields, and only the new videos are passed to the pager adapter. Errors are ignored.
 */
package unnamed;

import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.calnonex.video.maker.ui.PreViewVideoActivity;

import java.util.List;

public class PreviewLoadCallback implements VideoListLoadListener {

    public final PreViewVideoActivity activity;
    public final String tag;

    public PreviewLoadCallback(PreViewVideoActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onError(ErrorCodeException e) {
    }

    @Override
    public void onSuccess( HomeSecondItemInfo loadedChannelItemInfo) {
        final PreViewVideoActivity _this = this.activity;
        if (_this.isActivityAlive()) {
            // Records this callback's tag as the activity's lastPageToken before the lists are
            // merged.
            _this.lastPageToken = tag;
            List<VideoInfo> loadedVideoInfoList = loadedChannelItemInfo.getVideoInfoList();
            // add to channelItem, while the adapter gets the newly loaded video list only
            List<VideoInfo> videoInfoList = PreViewVideoActivity.channelItemInfo.getVideoInfoList();
            videoInfoList.addAll(loadedVideoInfoList);
            PreViewVideoActivity.channelItemInfo.setVideoInfoList(videoInfoList);

            // Total size and page token are overwritten rather than merged, so the shared item
            // carries the paging state of the latest loaded page.
            PreViewVideoActivity.channelItemInfo.setTotalSize(loadedChannelItemInfo.getTotalSize());
            PreViewVideoActivity.channelItemInfo.setPageToken(loadedChannelItemInfo.getPageToken());

            if (null != _this.pagerAdapter) {
                _this.pagerAdapter.addVideos(loadedVideoInfoList);
            }
        }
    }
}
