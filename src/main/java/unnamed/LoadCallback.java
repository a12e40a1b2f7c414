/*
 * Holds, per request, whether it is a refresh plus the category code and page token it was sent
 * with. Loaded and empty answers return early unless the fragment's list view and channel exist.
 * They then update the channel's token and total, and finish clears the loading state, sets the
 * footer mode and ends a pull-to-refresh.
 */
package unnamed;

import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.bean.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of one page request of a home category page. A further page is appended; a refresh
 * replaces the list, or waits in the fragment's pending fields while the page isn't shown.
 */
public class LoadCallback implements HomeDataProcessor.DataSetCallback {
    public final CategoryFragment fragment;
    public final boolean isRefresh;
    public final String code;
    public final String pageToken;

    public LoadCallback(CategoryFragment fragment, boolean isRefresh, String code, String pageToken) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
        this.code = code;
        this.pageToken = pageToken;
    }

    @Override
    public void onDataLoaded(String nextToken, int totalSize, List<VideoInfo> videos) {
        HomeSecondItemInfo channel = fragment.channelInfo;
        if (fragment.recyclerView == null || channel == null) {
            return;
        }
        // A refresh that arrives while the fragment isn't resumed is parked in the pending fields;
        // the channel and adapter keep their old content.
        if (isRefresh && !fragment.resumed) {
            fragment.pendingRefresh = true;
            fragment.pageToken = nextToken;
            fragment.totalSize = totalSize;
            fragment.pendingVideos = new ArrayList<>(videos);
        } else if (isRefresh) {
            channel.setPageToken(nextToken);
            channel.setTotalSize(totalSize);
            channel.setVideoInfoList(new ArrayList<>(videos));
            fragment.videoList.clear();
            fragment.videoList.addAll(videos);
            fragment.adapter.setVideos(fragment.videoList);
        } else {
            channel.setPageToken(nextToken);
            channel.setTotalSize(totalSize);
            // Appends to a copy and sets it back, so the list object the channel held is not
            // modified in place.
            List<VideoInfo> channelVideos = new ArrayList<>(channel.getVideoInfoList());
            channelVideos.addAll(videos);
            channel.setVideoInfoList(channelVideos);
            fragment.adapter.appendVideos(videos);
        }
        // Footer mode 1 while the channel reports more data, else 0. Parked refreshes also reach
        // this, so their spinner stops too.
        finish(channel.hasMoreData() ? 1 : 0);
    }

    @Override
    public void onEmpty(String nextToken, int totalSize) {
        if (fragment.recyclerView == null || fragment.channelInfo == null) {
            return;
        }
        fragment.channelInfo.setPageToken(nextToken);
        fragment.channelInfo.setTotalSize(totalSize);
        // An empty page always ends with mode 0, meaning no further loading.
        finish(0);
    }

    @Override
    public void onError(int errCode, Throwable throwable) {
        // Tracked with this request's code and token even when the fragment's views are already
        // gone.
        fragment.trackLoadMore(code, pageToken, "fail", String.valueOf(errCode));
        if (fragment.recyclerView != null) {
            finish(0);
        }
    }

    /**
     * recyclerView must be non-null here; every caller checks it before calling.
     */
    public final void finish(int layoutMode) {
        fragment.recyclerView.setIsLoading(false);
        fragment.adapter.setLayoutMode(layoutMode);
        if (isRefresh) {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
