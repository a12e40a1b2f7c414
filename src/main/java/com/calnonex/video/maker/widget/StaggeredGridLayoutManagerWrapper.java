package com.calnonex.video.maker.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Method;

/**
 * Each override catches exceptions from the superclass calls, so a failure is dropped instead of
 * propagating.
 */
public class StaggeredGridLayoutManagerWrapper extends StaggeredGridLayoutManager {

    public Method cachedRelayoutMethod = null;
    public boolean relayoutUnavailable = false;
    public final RecyclerView recyclerView;

    public StaggeredGridLayoutManagerWrapper(RecyclerView recyclerView, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.recyclerView = recyclerView;
    }

    @Override
    public void requestSimpleAnimationsInNextLayout() {
        try {
            super.requestSimpleAnimationsInNextLayout();
            if (cachedRelayoutMethod != null) {
                cachedRelayoutMethod.invoke(recyclerView);
            }
        } catch (Exception ignore) {
            // This statement intentionally does nothing.
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        try {
            // Acts only for state 0, where the superclass checks for gaps.
            if (state == 0) {
                super.onScrollStateChanged(state);
            }
        } catch (Exception ignore) {
            // This statement intentionally does nothing.
        }
    }

    @Override
    public int scrollVerticallyBy(int d, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(d, recycler, state);
        } catch (Exception ignore) {
            // On failure this reports 0.
            return 0;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Look up RecyclerView's hidden method "R" once; give up if it is missing.
        if (cachedRelayoutMethod == null && !relayoutUnavailable) {
            try {
                cachedRelayoutMethod = RecyclerView.class.getDeclaredMethod("R");
                cachedRelayoutMethod.setAccessible(true);
            } catch (Exception e) {
                // The flag stops the lookup from being retried after the first failure.
                relayoutUnavailable = true;
            }
        }
        // Invoked only while the list is measuring.
        if (cachedRelayoutMethod != null && state.isMeasuring()) {
            try {
                cachedRelayoutMethod.invoke(recyclerView);
            } catch (Exception ignore) {
                // This statement intentionally does nothing.
            }
        }

        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception ignore) {
            // This statement intentionally does nothing.
        }
    }
}
