/*
 * Shows one channel's videos in a two-column staggered grid with pull-to-refresh and paging. The
 * starting list comes from the static infoCache, looked up by the position argument in onCreate.
 * Later pages, 20 items each, are requested through HomeDataProcessor.loadMoreData, and a
 * LoadCallback carries the fragment, refresh flag, code and token. The two visibility callbacks
 * move preview positions between the adapter and selectedPositions, and apply any pending refresh
 * data to the list. Load-more requests, item clicks and ready previews are each logged as
 * analytics events.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.PreViewVideoActivity;
import com.calnonex.video.maker.util.LottieRefreshHeader;
import com.calnonex.video.maker.widget.CategoryRecyclerView;
import com.calnonex.video.maker.widget.StaggeredGridLayoutManagerWrapper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryFragment extends BaseVisibilityFragment implements VideoListAdapter.OnItemClickListener,
        VideoListAdapter.OnPreVideoReadyListener {

    public RefreshLayout refreshLayout;
    public CategoryRecyclerView recyclerView;
    public VideoListAdapter adapter;

    public int position = -1;
    public String channelType, channelTitle, channelId;
    public HomeSecondItemInfo channelInfo;
    public List<VideoInfo> videoList = new ArrayList<>();
    /**
     * Static, so every instance shares it; it is keyed by the key_position argument and is only
     * read in onCreate here.
     */
    public static HashMap<Integer, HomeSecondItemInfo> infoCache = new HashMap<>();

    /**
     * Holds the adapter's preview positions, saved in onFragmentVisible and given back to the
     * adapter in onFragmentInvisible.
     */
    public List<Integer> selectedPositions = new ArrayList<>();
    public boolean resumed = true;
    /**
     * This flag and the three fields below are only read here; when the flag is set,
     * onFragmentInvisible copies them into channelInfo and videoList and then clears the flag.
     */
    public boolean pendingRefresh = false;
    public List<VideoInfo> pendingVideos = new ArrayList<>();
    public String pageToken = "";
    public int totalSize = 0;

    /**
     * A refresh sends an empty token, and a load-more sends the channel's stored token. For
     * example, with isRefresh true and code "x", a request for 20 items goes out even if
     * hasMoreData() is false.
     */
    public static void loadMore(CategoryFragment fragment, boolean isRefresh) {
        HomeSecondItemInfo channelInfo = fragment.channelInfo;
        if (channelInfo == null) {
            return;
        }

        String code = channelInfo.getCode();
        String pageToken = isRefresh ? "" : fragment.channelInfo.getPageToken();
        // An empty code, or a non-refresh call with no more data, ends the load without a request:
        // the loading flag is cleared and the adapter is set to layout mode 0.
        if (TextUtils.isEmpty(code) || (!isRefresh && !fragment.channelInfo.hasMoreData())) {
            fragment.recyclerView.setIsLoading(false);
            fragment.adapter.setLayoutMode(0);
        } else {
            // Both result and errorCode are null, so only code and pagetoken are logged.
            fragment.trackLoadMore(code, pageToken, null, null);
            HomeDataProcessor.loadMoreData(code, pageToken, 20, new LoadCallback(fragment, isRefresh, code, pageToken));
        }
    }

    @Override
    public void onFragmentVisible() {
        resumed = false;
        try {
            // The adapter's preview positions are moved into selectedPositions, and then cleared
            // in the adapter by passing null.
            if (adapter != null && adapter.preVideoPositions != null && adapter.preVideoPositions.size() > 0) {
                if (selectedPositions.size() > 0) {
                    selectedPositions.clear();
                }
                selectedPositions.addAll(adapter.preVideoPositions);
                adapter.updatePreVideoPositions(null);
            }
        } catch (Exception exception) {
            VibeUtils.reportError(exception);
        }
    }

    @Override
    public void onFragmentInvisible() {
        // Returns before onCreateView has set up the views, so the adapter is not touched yet.
        if (recyclerView == null) {
            return;
        }
        resumed = true;
        try {
            // A pending refresh replaces the whole list and also writes the stored token, total
            // size and videos back into channelInfo.
            if (pendingRefresh) {
                pendingRefresh = false;
                if (channelInfo != null) {
                    channelInfo.setPageToken(pageToken);
                    channelInfo.setTotalSize(totalSize);
                    if (pendingVideos != null) {
                        channelInfo.setVideoInfoList(pendingVideos);
                    }
                }
                if (VibeUtils.isListNotEmpty(videoList)) {
                    videoList.clear();
                }
                if (VibeUtils.isListNotEmpty(pendingVideos)) {
                    videoList.addAll(pendingVideos);
                }
                adapter.setVideos(videoList);
            } else {
                if (channelInfo != null) {
                    List<VideoInfo> tempList = channelInfo.getVideoInfoList();
                    // The list is rebuilt only when the channel holds more videos than are shown.
                    // For example, 40 cached against 20 shown causes a rebuild; otherwise the
                    // saved positions are passed back to the adapter.
                    if (tempList != null && tempList.size() > videoList.size() && adapter != null) {
                        videoList.clear();
                        videoList.addAll(tempList);
                        adapter.videoList = videoList;
                        // The adapter gets a copy of selectedPositions, not the same list object.
                        adapter.preVideoPositions = new ArrayList<>(selectedPositions);
                        adapter.notifyDataSetChanged();
                    } else if (adapter != null && selectedPositions != null && selectedPositions.size() > 0) {
                        adapter.updatePreVideoPositions(selectedPositions);
                    }
                }
            }
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
    }

    public void cancelLoading() {
        // Visible items are refreshed only while the fragment is not hidden.
        if (recyclerView != null && !isHidden()) {
            recyclerView.refreshVisibleItems();
        }
    }

    /**
     * Any non-empty result is logged as the fixed value "2". A null or empty result or errorCode
     * leaves that key out of the event.
     */
    public final void trackLoadMore(String code, String pageToken, String result, String errorCode) {
        Bundle params = new Bundle();
        params.putString("code", code);
        params.putString("pagetoken", pageToken);
        if (!TextUtils.isEmpty(result)) {
            params.putString("result", "2");
        }
        if (!TextUtils.isEmpty(errorCode)) {
            params.putString("errorCode", errorCode);
        }
        Analytics.Holder.INSTANCE.logEvent("user_load_more_home_list", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The position defaults to -1, which skips the cache lookup below.
            position = bundle.getInt("key_position", -1);
            channelType = bundle.getString("key_from_channel_type");
            channelTitle = bundle.getString("key_from_channel_title");
            channelId = bundle.getString("key_from_channel_id");

            if (position >= 0 && infoCache.containsKey(position)) {
                channelInfo = infoCache.get(position);
                if (channelInfo != null && channelInfo.getVideoInfoList() != null) {
                    // videoList starts out non-null from its initializer, so normally it is
                    // cleared here rather than replaced.
                    if (videoList != null) {
                        videoList.clear();
                    } else {
                        videoList = new ArrayList<>();
                    }
                    videoList.addAll(channelInfo.getVideoInfoList());
                }
            } else {
                // With no cache entry, channelInfo stays null, and loadMore returns at once for
                // this fragment.
                videoList = new ArrayList<>();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_category, parent, false);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new LottieRefreshHeader(hostActivity));
        refreshLayout.setReboundDuration(400);
        // These are the control points of the cubic curve used for the rebound animation, which
        // lasts 400 ms.
        refreshLayout.setReboundInterpolator(new PathInterpolator(0.49f, 0.74f, 0.62f, 0.93f));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadMore(CategoryFragment.this, true);
            }
        });

        recyclerView = contentView.findViewById(R.id.rv_list);
        // The grid has two vertical spans, and GAP_HANDLING_NONE stops the manager from moving
        // items between spans to close gaps.
        StaggeredGridLayoutManagerWrapper layoutManager = new StaggeredGridLayoutManagerWrapper(recyclerView, 2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadMoreListener(new CategoryRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The adapter is in layout mode 1 while a page is being requested, and in mode 0
                // once the channel reports no more data.
                if (channelInfo != null && channelInfo.hasMoreData()) {
                    recyclerView.setIsLoading(true);
                    adapter.setLayoutMode(1);
                    loadMore(CategoryFragment.this, false);
                } else {
                    adapter.setLayoutMode(0);
                }
            }

            @Override
            public void onVisibleItemsChanged(List<Integer> visiblePositions) {
                if (adapter != null) {
                    adapter.updatePreVideoPositions(visiblePositions);
                }
            }
        });

        // An 8 dp gap is converted to pixels once and used on all four sides of each item.
        final int space = DensityUtils.dp2px(8);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, space, space, space, 0));
        recyclerView.setNeedLoadMore(true);
        // When channelInfo is null, the adapter is told more data exists.
        adapter = new VideoListAdapter(getContext(), videoList, channelInfo == null||channelInfo.hasMoreData(), this);
        adapter.preVideoReadyListener = this;
        recyclerView.setAdapter(adapter);

        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The adapter is detached from the RecyclerView when the fragment detaches.
        if (recyclerView != null) recyclerView.setAdapter(null);
    }

    @Override
    public void onItemClick(int position, VideoInfo videoInfo) {
        // A null item opens nothing and logs nothing.
        if (videoInfo == null) {
            return;
        }

        PreViewVideoActivity.startFromChannel(hostActivity, 102,
                position, channelInfo, channelType, channelTitle, channelId);
        Bundle params = new Bundle();
        params.putString("uid", videoInfo.getUid());
        Analytics.Holder.INSTANCE.logEvent("user_click_home_list_item", params);
    }

    @Override
    public void onPreVideoReady(int pos, VideoInfo item) {
        Bundle params = new Bundle();
        params.putString("position", String.valueOf(pos));
        params.putString("uid", item.getUid());
        Analytics.Holder.INSTANCE.logEvent("user_preview_home_list_item", params);
    }
}
