/*
 * Fragment that lists liked videos in a two-column staggered grid and pages through them with page
 * tokens. loadVideos asks VibeUtils.requestLikedVideos using the UserSession tokens; its callback
 * stores the result in secondItemInfo, fills videoList for the adapter, and switches between grid,
 * empty and error views through showState and setLoading. The load-more hook requests the next
 * page with the token kept in secondItemInfo. Visibility changes move the adapter's selection in
 * and out of selectedPositions and drop videos VideoLikeManager no longer reports as liked.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import org.greenrobot.eventbus.EventBus;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.calnonex.video.maker.widget.CategoryRecyclerView;
import com.calnonex.video.maker.widget.StaggeredGridLayoutManagerWrapper;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class VideoListFragment extends BaseVisibilityFragment implements PreviewVideoAdapter.ItemClickListener,
        PreviewVideoAdapter.PreviewCallback {
    public static final int STATE_ITEMS = 0;

    public static final int STATE_EMPTY = 1;

    public static final int STATE_ERROR = 2;
    private static final String KEY_BOTTOM_SPACE = "key_bottom_space";
    /**
     * Read from the arguments under KEY_BOTTOM_SPACE in onCreate; 0 when the key is absent.
     */
    public int bottomSpace;
    public CategoryRecyclerView recyclerView;
    public PreviewVideoAdapter adapter;
    public LinearLayout empytLayout;
    public TextView emptyTextView;
    public LinearLayout errorLayout;
    public TextView retryView;
    public TextView jumpView;
    /**
     * After a first-page load this list becomes adapter.videos, so later appends through
     * adapter.videos also grow it.
     */
    public List<VideoInfo> videoList = new ArrayList<>();
    public HomeSecondItemInfo secondItemInfo;
    public String lastPageToken = null;
    /**
     * Selection saved from the adapter by onFragmentVisible and handed back by
     * onFragmentInvisible.
     */
    public List<Integer> selectedPositions = new ArrayList<>();
    /**
     * When false, showState does not show the empty or error layout at once but posts a task on
     * that layout instead.
     */
    public volatile boolean nEmpty;
    public volatile boolean nError;
    public VibeLottieAnimationView loadingView;

    @Override
    public void onFragmentVisible() {
        try {
            // Copies the adapter's positions before clearing them, so the saved selection does not
            // depend on what the adapter does with its own list.
            if (adapter != null && adapter.selectedPositions != null && adapter.selectedPositions.size() > 0) {
                List<Integer> positions = new ArrayList<>(adapter.selectedPositions);
                if (selectedPositions.size() > 0) {
                    selectedPositions.clear();
                }
                selectedPositions.addAll(positions);
                adapter.setSelectedPositions(null);
            }
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
    }

    @Override
    public void onFragmentInvisible() {
        // Nothing to do before onCreateView has built the views.
        if (recyclerView == null) {
            return;
        }
        try {
            boolean delete = false;
            // With no loaded videos but at least one liked id known to VideoLikeManager, the grid
            // shows the loading state and a full first-page reload runs 1500 ms later, skipped if
            // the fragment is no longer active by then.
            if (secondItemInfo == null || VibeUtils.isListNullOrEmpty(secondItemInfo.getVideoInfoList())) {
                Set<String> likedIds = VideoLikeManager.Holder.INSTANCE.likedUids;
                if (likedIds != null && likedIds.size() > 0) {
                    setLoading(true);
                    showState(STATE_ITEMS);
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActiveFragment()) {
                                loadVideos(false, "");
                            }
                        }
                    }, 1500);
                    return;
                }
            }

            if (secondItemInfo != null) {
                List<VideoInfo> videoInfos = secondItemInfo.getVideoInfoList();
                if (VibeUtils.isListNotEmpty(videoInfos)) {
                    if (adapter != null) {
                        // Removes each video whose like state is not 1 from the list returned by
                        // secondItemInfo; delete is set only when adapter is non-null, which the
                        // adapter use below depends on.
                        Iterator<VideoInfo> iterator = videoInfos.iterator();
                        while (iterator.hasNext()) {
                            VideoInfo videoInfo = iterator.next();
                            if (VideoLikeManager.Holder.INSTANCE.getLikeState(videoInfo.getUid()) != 1) {
                                iterator.remove();
                                delete = true;
                            }
                        }
                    }
                }
                // After removals the grid is rebuilt from the filtered list, and the empty state
                // shows if the list read again from secondItemInfo is now empty.
                if (delete) {
                    videoList.clear();
                    videoList.addAll(videoInfos);
                    adapter.videos = videoList;
                    adapter.notifyDataSetChanged();
                    if (secondItemInfo == null || VibeUtils.isListNullOrEmpty(secondItemInfo.getVideoInfoList())) {
                        showState(STATE_EMPTY);
                    }
                } else if (videoInfos != null && videoInfos.size() > videoList.size() && adapter != null) {
                    videoList.clear();
                    videoList.addAll(videoInfos);
                    adapter.videos = videoList;
                    adapter.selectedPositions = selectedPositions;
                    adapter.notifyDataSetChanged();
                } else if (adapter != null) {
                    if (selectedPositions != null && selectedPositions.size() > 0) {
                        adapter.setSelectedPositions(selectedPositions);
                    }
                }
            }
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
    }

    public final void loadVideos(final boolean loadMore, final String pageToken) {
        TextUtils.equals(lastPageToken, pageToken);
        // A first-page load shows the loading animation over the grid; a load-more request relies
        // on the footer set by onLoadMore instead.
        if (!loadMore) {
            setLoading(true);
            showState(STATE_ITEMS);
        }

        UserSession session = UserSession.Holder.instance;
        VibeUtils.requestLikedVideos(session.accessToken, session.openId, pageToken, 20, new VideoListLoadListener() {
            @Override
            public void onSuccess(HomeSecondItemInfo data) {
                // Results arriving after the fragment stops being active are dropped.
                if (isActiveFragment()) {
                    lastPageToken = pageToken;
                    List<VideoInfo> videoInfos = data.getVideoInfoList();
                    // A first page replaces secondItemInfo; a later page appends its videos to the
                    // stored list and takes its total size and page token, which the next
                    // onLoadMore sends.
                    if (!loadMore) {
                        secondItemInfo = data;
                    } else {
                        if (VibeUtils.isListNotEmpty(videoInfos)) {
                            List<VideoInfo> list = secondItemInfo.getVideoInfoList();
                            list.addAll(videoInfos);
                            secondItemInfo.setVideoInfoList(list);
                        }
                        secondItemInfo.setTotalSize(data.getTotalSize());
                        secondItemInfo.setPageToken(data.getPageToken());
                    }

                    if (VibeUtils.isListNotEmpty(videoInfos)) {

                        // New pages go on the end of adapter.videos, so with 20 shown and 20 new
                        // the insert is reported at position 20 for 20 items; a first page
                        // replaces videoList and redraws everything.
                        if (loadMore) {
                            Objects.requireNonNull(adapter);
                            if (VibeUtils.isListNotEmpty(videoInfos)) {
                                int size = adapter.videos.size();
                                adapter.videos.addAll(videoInfos);
                                adapter.notifyItemRangeInserted(size, videoInfos.size());
                            }
                        } else {
                            videoList.clear();
                            videoList.addAll(videoInfos);
                            adapter.videos = videoList;
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        showState(STATE_EMPTY);
                    }
                    setLoading(false);

                    if (loadMore) {
                        recyclerView.setIsLoading(false);
                        // Footer state 1 while more data is expected, including when
                        // secondItemInfo is null, else 0.
                        adapter.setFooterState(secondItemInfo == null || secondItemInfo.hasMoreData() ? 1 : 0);
                    }
                }
            }

            @Override
            public void onError(ErrorCodeException e) {
                if (isActiveFragment()) {
                    // A failed later page only ends the load-more state with footer 0, keeping the
                    // shown videos; a failed first page shows the error view, whose retry reloads
                    // it.
                    if (loadMore) {
                        recyclerView.setIsLoading(false);
                        adapter.setFooterState(0);
                    } else {
                        setLoading(false);
                        showState(STATE_ERROR);
                    }
                }
            }
        });
    }

    public final void showState(int state) {
        // Returns quietly until onCreateView has found the views.
        if (recyclerView == null || empytLayout == null || errorLayout == null) {
            return;
        }
        empytLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
        switch (state) {
            case STATE_ITEMS:
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case STATE_EMPTY:
                recyclerView.setVisibility(View.INVISIBLE);
                if (nEmpty) {
                    empytLayout.setVisibility(View.VISIBLE);
                } else {
                    if (empytLayout != null) {
                        empytLayout.post(new EmptyLayoutTask(this));
                    }
                }
                break;
            case STATE_ERROR:
                recyclerView.setVisibility(View.INVISIBLE);
                if (nError) {
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    if (errorLayout != null) {
                        errorLayout.post(new CenterLayoutTask(this));
                    }
                }
                break;
        }
    }

    public final void setLoading(boolean isLoading) {
        // The loading view is absent before onCreateView, so calls made earlier do nothing.
        if (loadingView != null) {
            if (isLoading) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.playAnimation();
            } else {
                loadingView.setVisibility(View.GONE);
                loadingView.cancelAnimation();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the adapter and views exist when the first load starts;
        // clearing first drops videos from any earlier load.
        if (this.videoList != null) {
            this.videoList.clear();
        } else {
            this.videoList = new ArrayList<>();
        }
        this.loadVideos(false, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bottomSpace = bundle.getInt(KEY_BOTTOM_SPACE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        errorLayout = view.findViewById(R.id.ll_error);
        retryView = view.findViewById(R.id.tv_retry);
        emptyTextView = view.findViewById(R.id.tv_empty);
        empytLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
        jumpView = view.findViewById(R.id.tv_jump);
        loadingView = view.findViewById(R.id.lav_loading);
        emptyTextView.setText(R.string.like_video_empty_tip);
        jumpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts a ShowVideoEvent with 100 on the default EventBus for any subscriber to
                // handle.
                EventBus.getDefault().post(new ShowVideoEvent(100));
            }
        });
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry always reloads from the first page with an empty token.
                loadVideos(false, "");
            }
        });
        this.recyclerView = (CategoryRecyclerView) view.findViewById(R.id.rv_list);
        // Two vertical columns; GAP_HANDLING_NONE keeps items from being moved between spans to
        // close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManagerWrapper(recyclerView, 2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadMoreListener(new CategoryRecyclerView.LoadMoreListener() {
            @Override
            public void onVisibleItemsChanged(List< Integer > positions) {
                if (adapter != null) {
                    adapter.setSelectedPositions(positions);
                }
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page only when secondItemInfo reports more data, marking the
                // view as loading and the footer as 1; otherwise the footer goes to 0.
                if (secondItemInfo != null && secondItemInfo.hasMoreData()) {
                    recyclerView.setIsLoading(true);
                    adapter.setFooterState(1);
                    loadVideos(true, secondItemInfo.getPageToken());
                } else {
                    adapter.setFooterState(0);
                }
            }
        });

        int space = DensityUtils.dpToPx(8f);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, space, space, space, 0));
        recyclerView.setNeedLoadMore(true);

        // The adapter receives videoList itself and a has-more flag that is true while
        // secondItemInfo is still null, as it is on first creation; this fragment serves as both
        // click and favourite listener.
        adapter = new PreviewVideoAdapter(getContext(), videoList, secondItemInfo==null || secondItemInfo.hasMoreData(), this);
        adapter.favouriteListener = this;
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter releases it from the old view hierarchy; the next onCreateView
        // builds a new adapter.
        if (null != recyclerView) {
            recyclerView.setAdapter(null);
        }
    }
}
