/*
 * A LinearLayout that can take touch events away from its children. While interceptEvent is true,
 * onInterceptTouchEvent returns true, so events go to this layout's own touch handling. While it
 * is false, the decision is left to LinearLayout.
 */
package com.calnonex.video.maker.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 主要功能:用于设置点击时，拦截点击事件
 */
public class InterceptLinearLayout extends LinearLayout {
    public boolean interceptEvent;

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptEvent || super.onInterceptTouchEvent(ev);
    }

    /**
     * 拦截点击事件的接口
     */
    public void setInterceptEvent(boolean intercept) {
        // Takes effect from the next touch event the layout dispatches; no redraw is needed.
        this.interceptEvent = intercept;
    }
}
