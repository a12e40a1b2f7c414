/*
 * A RecyclerView that asks for more data when an idle scroll ends at the last item. With a
 * staggered grid, it also reports up to two items whose cv_root cards sit in a band around the
 * screen's vertical center. setLoadMoreListener must come after the layout manager is set, because
 * it caches that manager and installs the only scroll listener. onScrolled records the direction,
 * and the idle state then runs the load check and, for staggered grids, computeVisibleItems. The
 * picks are passed to the listener as the live visiblePositions list.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calnonex.video.maker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.DensityUtils;

public class CategoryRecyclerView extends RecyclerView {
    public Context context;
    // Vertical band around the screen center used to pick the visible items
    public int centerAreaTop;
    /**
     * Example: if dp2px(125f) returns 375 on a 2000-pixel-tall screen, the band runs from 625 to
     * 1375.
     */
    public int centerAreaBottom;

    /**
     * This one list instance is cleared and refilled on each pass and handed to the listener
     * directly, so the listener sees later changes.
     */
    public final List<Integer> visiblePositions;
    public LoadMoreListener loadMoreListener;

    public LinearLayoutManager linearLayoutManager;

    public StaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * Scratch array for per-span positions, sized to the span count. It is allocated only when the
     * layout manager is a StaggeredGridLayoutManager.
     */
    public int[] lastPositions;

    public boolean isLoading = false;
    public boolean needLoadMore;
    /**
     * True only when the latest onScrolled had dy > 0. The last value before the scroll goes idle
     * decides whether a load is checked.
     */
    public boolean isScrollingForward;

    /**
     * The side of the most recent pick. A second pick in the same pass must be on the other side.
     */
    public boolean lastIsLeft;

    public CategoryRecyclerView(Context context) {
        this(context, null);
    }

    public CategoryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        int centerY = AppContext.getScreenHeight() / 2;
        int halfBand = DensityUtils.dp2px(125f);
        centerAreaTop = centerY - halfBand;
        centerAreaBottom = centerY + halfBand;
        visiblePositions = new ArrayList<>();
        // With no item animator, inserted or changed items appear at once, without animation.
        setItemAnimator(null);
    }

    public final void addVisiblePosition(Integer position, boolean isLeft) {
        visiblePositions.add(position);
        lastIsLeft = isLeft;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        this.needLoadMore = needLoadMore;
    }

    /**
     * Depends on setLoadMoreListener having cached a StaggeredGridLayoutManager and lastPositions.
     * If no span reports a visible item yet, for example before the first layout, the computation
     * is posted to run later. If it is still empty then, computeVisibleItems returns without
     * calling the listener.
     */
    public void refreshVisibleItems() {
        staggeredLayoutManager.findFirstVisibleItemPositions(lastPositions);
        if (findFirstValidPosition(lastPositions) < 0) {
            post(this::computeVisibleItems);
            return;
        }
        computeVisibleItems();
    }

    /**
     * Smallest non-negative entry; -1 when there is none. Spans without a visible item report a
     * negative position and are skipped.
     */
    private int findFirstValidPosition(int[] positions) {
        int min = -1;
        if (positions != null) {
            for (int pos : positions) {
                if (pos >= 0 && (min < 0 || pos < min)) {
                    min = pos;
                }
            }
        }
        return min;
    }

    /**
     * Seeds with the first entry, so negative entries count too. {7, -1} gives 7 as the max but -1
     * as the min. A null or empty array gives -1.
     */
    public final int findExtremePosition(int[] positions, boolean findMax) {
        int extremePosition = -1;
        if (positions != null && positions.length > 0) {
            extremePosition = positions[0];
            for (int pos : positions) {
                if (findMax) {
                    if (pos > extremePosition) {
                        extremePosition = pos;
                    }
                } else {
                    if (pos < extremePosition) {
                        extremePosition = pos;
                    }
                }
            }
        }
        return extremePosition;
    }

    /**
     * Any manager that is not a StaggeredGridLayoutManager is cast to LinearLayoutManager, so one
     * must be set beforehand. Each call adds another scroll listener.
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;

        if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            staggeredLayoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            lastPositions = new int[staggeredLayoutManager.getSpanCount()];
        } else {
            linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        }

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // All checks run only when scrolling stops, and only while
                // AppContext.isContextValid(context) holds.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && AppContext.isContextValid(context)) {
                    StaggeredGridLayoutManager layoutManager = staggeredLayoutManager;
                    if (layoutManager != null) {
                        int[] firstPos = new int[2];
                        layoutManager.findFirstCompletelyVisibleItemPositions(firstPos);
                        // When either of the first two spans starts with position 1 fully visible,
                        // near the top of the list, span assignments are invalidated so the grid
                        // can rearrange its columns.
                        if (firstPos[0] == 1 || firstPos[1] == 1) {
                            layoutManager.invalidateSpanAssignments();
                        }

                        // Asks for more only after a forward scroll, while loading is allowed and
                        // no load is in flight. Callers must set isLoading during a load, or each
                        // idle stop at the end calls onLoadMore again.
                        if (isScrollingForward && needLoadMore && !isLoading) {
                            layoutManager.findLastVisibleItemPositions(CategoryRecyclerView.this.lastPositions);
                            if (loadMoreListener != null) {
                                if (getAdapter() != null) {
                                    // Example: with 20 items and a largest last-visible position
                                    // of 19, the count is 19 + 1 = 20, which equals the item
                                    // count, so onLoadMore is called.
                                    int itemCount = findExtremePosition(CategoryRecyclerView.this.lastPositions, true) + 1;
                                    if (itemCount == getAdapter().getItemCount()) {
                                        loadMoreListener.onLoadMore();
                                    }
                                }
                            }
                        }
                        // Runs on every idle stop in a staggered grid, even when no load is
                        // requested.
                        refreshVisibleItems();
                    } else if (linearLayoutManager != null && isScrollingForward && needLoadMore && !isLoading && loadMoreListener != null) {
                        if (getAdapter() != null) {
                            int itemCount = linearLayoutManager.findLastVisibleItemPosition() + 1;
                            if (itemCount == getAdapter().getItemCount()) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any vertical scroll that is not downward, or a purely horizontal one, sets this
                // back to false.
                if (dy > 0 && AppContext.isContextValid(context)) {
                    isScrollingForward = true;
                } else {
                    isScrollingForward = false;
                }
            }
        });
    }

    /**
     * Reused buffer for getLocationOnScreen, holding x then y.
     */
    public int[] location = new int[2];

    /**
     * Scans from the smallest valid first-visible position to the largest last-visible position,
     * in adapter order. It stops once two items are picked.
     */
    public final void computeVisibleItems() {
        staggeredLayoutManager.findFirstVisibleItemPositions(lastPositions);
        int itemPosStart = findFirstValidPosition(lastPositions);

        staggeredLayoutManager.findLastVisibleItemPositions(lastPositions);
        int itemPosEnd = findExtremePosition(lastPositions, true);

        // When nothing is laid out, the previous picks stay as they were and the listener is not
        // called.
        if (itemPosStart < 0 || itemPosEnd < 0) {
            return;
        }

        visiblePositions.clear();
        for (int i = itemPosStart; i <= itemPosEnd && visiblePositions.size() < 2; i++) {
            View item = staggeredLayoutManager.findViewByPosition(i);
            if (item == null) {
                continue;
            }
            // Items without a cv_root view are skipped and cannot be picked.
            View root = item.findViewById(R.id.cv_root);
            if (root == null) {
                continue;
            }
            root.getLocationOnScreen(location);
            // The side is decided by the card's left edge compared with half the screen width.
            boolean isLeft = location[0] < AppContext.getScreenWidth() / 2;
            // Once one item is picked, candidates on the same side are skipped, so the two picks
            // come from different columns.
            if (visiblePositions.size() == 1 && (isLeft == lastIsLeft)) {
                continue;
            }

            int height = root.getHeight();
            int top = location[1];
            int bottom = top + height;

            // There are three cases. A card entirely inside the band is picked. A card starting
            // above the band is handled next. A card starting inside but running below the band is
            // picked if at least half its height lies inside.
            if (top >= centerAreaTop && bottom <= centerAreaBottom) {
                addVisiblePosition(i, isLeft);
            } else if (top < centerAreaTop) {
                if (bottom > centerAreaBottom) {
                    addVisiblePosition(i, isLeft);
                } else if (bottom - centerAreaTop >= height * 0.5f) {
                    //0.5
                    addVisiblePosition(i, isLeft);
                }
            } else if (centerAreaBottom - top >= height * 0.5f) {
                //0.5
                addVisiblePosition(i, isLeft);
            }
        }
        if (loadMoreListener != null) {
            // Called even when no item qualified, in which case the list is empty.
            loadMoreListener.onVisibleItemsChanged(visiblePositions);
        }
    }

    public interface LoadMoreListener {
        void onVisibleItemsChanged(List<Integer> visibleItems);

        void onLoadMore();
    }
}
