/*
 * On attach, builds a horizontal scroll view holding a frame with the row of titles and the
 * adapter's indicator stacked over it. Pager events come in through onPageScrolled and
 * onPageSelected: scrolling goes to the indicator, while a selection recolours every title and
 * scrolls the chosen one into place. After each layout the titles' bounds go to the indicator so
 * it can draw against them. selectedIndex survives rebuilds, so a new adapter starts on the same
 * page.
 */
package com.calnonex.video.maker.widget.indicator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.IndicatorAdapter;
import unnamed.Navigator;
import unnamed.PagerIndicator;
import unnamed.PagerTitleView;

/**
 * Navigator of a MagicIndicator: a scrolling row of the adapter's title views with its indicator
 * drawn over them. The selected tab is scrolled to scrollPivotX of the visible width.
 */
public class CommonNavigator extends FrameLayout implements Navigator {
    public HorizontalScrollView scrollView;
    public LinearLayout titleContainer;
    public PagerIndicator indicator;
    public IndicatorAdapter adapter;
    public float scrollPivotX = 0.5F;
    public int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        // Before the first attach nothing is built and the adapter waits for it; after that, a new
        // adapter rebuilds the whole tree.
        if (scrollView != null) {
            onAttachToMagicIndicator();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Drops any earlier tree, so a repeated call starts fresh.
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        content.addView(titleContainer, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        scrollView.addView(content, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Without an adapter the scroll view stays empty.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            titleContainer.addView((View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            // Added after the titles in the same frame, so it draws over them and scrolls with
            // them.
            content.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // Applies the kept selection to the new titles.
        onPageSelected(selectedIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null && titleContainer != null) {
            List<Rect> bounds = new ArrayList<>();
            // The titles sit at the frame's origin, so these bounds are in the same coordinates as
            // the indicator.
            for (int i = 0; i < titleContainer.getChildCount(); i++) {
                View title = titleContainer.getChildAt(i);
                bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
            }
            indicator.onPositionDataProvide(bounds);
            // Sets the indicator to rest on the selected tab with no offset.
            indicator.onPageScrolled(selectedIndex, 0F, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every title view has to implement PagerTitleView, or this cast throws.
            PagerTitleView title = (PagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        // A position out of range still sets selectedIndex and deselects every title, but nothing
        // scrolls.
        if (position >= 0 && position < count) {
            View title = titleContainer.getChildAt(position);
            // For a title at left 300, width 200, in a view 1000 wide with pivot 0.5, the target
            // is 300 + 100 - 500 = -100, which the scroll view clamps to 0.
            scrollView.smoothScrollTo((int) (title.getLeft() + title.getWidth() / 2F - scrollView.getWidth() * scrollPivotX), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
