package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior of the home app bar: its offsetListener is told each offset change of the app bar it
 * lays out.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    public AppBarLayout.OnOffsetChangedListener offsetListener;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        if (offsetListener != null) {
            // removed first, so the listener is added once however often the bar is laid out
            abl.removeOnOffsetChangedListener(offsetListener);
            abl.addOnOffsetChangedListener(offsetListener);
        }
        return super.onLayoutChild(parent, abl, layoutDirection);
    }
}
