/*
 * A vertical LinearLayout that makes room for the status bar. When the system passes window
 * insets, it swaps them for a top-only inset equal to the status bar height, or for zero. It can
 * also add that height to its first child's top padding. Two boolean XML attributes turn these
 * behaviors on, and both default to true.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AppContext;
import unnamed.Styleable;

/**
 * 系统状态栏适配
 */
public class FitSystemWindowsLinearLayout extends LinearLayout {

    /**
     * Read once from AppContext when the view is built, not taken from the system's inset values.
     */
    public int statusBarHeight;
    public boolean applyTopInset = true;
    public boolean padChildTop = true;
    /**
     * Remembers which child was padded, so repeated inset passes do not add the height again. A
     * new first child gets padded once.
     */
    private View paddedChild;

    public FitSystemWindowsLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSystemWindowsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attrs, both flags keep their default of true.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleable.FitSystemWindowsLinearLayout);
            applyTopInset = ta.getBoolean(1, true);
            padChildTop = ta.getBoolean(0, true);
            ta.recycle();
        }

        statusBarHeight = AppContext.getStatusBarHeight();

        // Set after super has read the XML, so any orientation given in the layout file is
        // overridden.
        setOrientation(LinearLayout.VERTICAL);

        // Makes the base fitSystemWindows apply insets to this view, so the override below takes
        // effect.
        setFitsSystemWindows(true);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // The left, right and bottom insets are dropped. The base call below then applies this
        // rectangle to the layout.
        insets.set(0, applyTopInset ? statusBarHeight : 0, 0, 0);

        if (padChildTop && getChildCount() > 0) {
            // 如果表示列需要对子View设置的话
            View child = getChildAt(0);
            // Adds the status bar height to the child's current top padding, once per child.
            if (child != paddedChild) {
                paddedChild = child;
                // Adds to the child's existing top padding. Example: 8 px of padding with a
                // 72-pixel status bar becomes 80 px.
                child.setPadding(child.getPaddingLeft(), child.getPaddingTop() + statusBarHeight, child.getPaddingRight(), child.getPaddingBottom());
            }
        }

        return super.fitSystemWindows(insets);
    }
}
