/*
 * A LinearLayoutManager whose smooth scrolls end with the target item centered in the list, not
 * merely brought into view. smoothScrollToPosition builds a new CenterSmoothScroller for each
 * request. That scroller's two overrides set the final offset and the pace.
 */
package com.calnonex.video.maker.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    // Scrolls the target item to the center of the list
    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Moves the view's midpoint onto the box's midpoint, and snapPreference is ignored.
            // For example, with a box of 0..1000 and a view of 100..300, the result is 500 - 200 =
            // 300 pixels. Both halves use integer division.
            return (boxEnd + boxStart) / 2 - (viewEnd + viewStart) / 2;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is milliseconds per pixel, so the speed is 25 ms per inch on any screen. At 160
            // dpi that is 0.15625 ms per pixel, and a 1000-pixel scroll takes about 156 ms.
            return 25f / displayMetrics.densityDpi;
        }
    }
}
