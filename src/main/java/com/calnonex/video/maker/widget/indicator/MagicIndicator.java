package com.calnonex.video.maker.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnonex.video.maker.R;

import unnamed.DensityUtils;
import unnamed.Navigator;

/**
 * Row of category tabs over a ViewPager: one tab per page title; tapping a tab shows its page and
 * onPageSelected marks the shown one.
 */
public class MagicIndicator extends HorizontalScrollView {
    public LinearLayout tabContainer;
    public int selectedIndex = -1;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs from the pager's adapter titles and marks its current page.
     */
    public void bindViewPager(ViewPager pager) {
        tabContainer.removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int padding = DensityUtils.dp2px(12f);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int index = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        selectedIndex = -1;
        onPageSelected(pager.getCurrentItem());
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        selectedIndex = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(getResources().getColor(selected ? R.color.home_text : R.color.home_text_secondary));
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        TextView current = (TextView) tabContainer.getChildAt(position);
        smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
    }

    /** The navigator (CommonNavigator) shown in place of the tab row; it follows the pager itself. */
    public Navigator navigator;

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        setFillViewport(true);
        addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        navigator.onAttachToMagicIndicator();
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
