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
    public void M0() {
        try {
            h = true;
            if (cachedRelayoutMethod != null) {
                cachedRelayoutMethod.invoke(recyclerView);
            }
        } catch (Exception ignore) {
            // This statement intentionally does nothing.
        }
    }

    @Override
    public void C0(int state) {
        try {
            // Acts only for state 0.
            if (state == 0) {
                c1();
            }
        } catch (Exception ignore) {
            // This statement intentionally does nothing.
        }
    }

    @Override
    public int P0(int d, RecyclerView.t recycler, RecyclerView.y state) {
        try {
            return C1(d, recycler, state);
        } catch (Exception ignore) {
            // On failure this reports 0.
            return 0;
        }
    }

    @Override
    public void v0(RecyclerView.t recycler, RecyclerView.y state) {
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
        // Invoked only when state.j holds.
        if (cachedRelayoutMethod != null && state.j) {
            try {
                cachedRelayoutMethod.invoke(recyclerView);
            } catch (Exception ignore) {
                // This statement intentionally does nothing.
            }
        }

        try {
            v1(recycler, state, true);
        } catch (Exception ignore) {
            // This statement intentionally does nothing.
        }
    }
}
