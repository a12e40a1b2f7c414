/*
 * Hosts one navigator view filling this frame and relays a pager's scroll, selection and
 * scroll-state callbacks to it. With no navigator set, the callbacks are dropped.
 */
package com.calnonex.video.maker.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.Navigator;

/**
 * Tab strip over a ViewPager: it shows its navigator (such as a CommonNavigator) and hands it the
 * pager's scroll, selection and scroll-state changes.
 */
public class MagicIndicator extends FrameLayout {
    public Navigator navigator;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(Navigator navigator) {
        // Setting the same navigator again does nothing, so it is not removed, re-added and
        // attached a second time.
        if (this.navigator == navigator) {
            return;
        }
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            // The navigator must also be a View, or this cast fails. Passing null only clears the
            // frame. onAttachToMagicIndicator is called after the navigator is in the hierarchy.
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
