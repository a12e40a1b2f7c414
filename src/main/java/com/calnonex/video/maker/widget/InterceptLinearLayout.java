/*
 * A LinearLayout that, when interceptEvent is set, takes every touch event from its children; the
 * flag is read from the first InterceptLinearLayout styleable attribute and can be changed at
 * runtime.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import unnamed.Styleable;

@SuppressWarnings("unused")
public class InterceptLinearLayout extends LinearLayout {

    /**
     * 是否拦截事件
     */
    public boolean interceptEvent;

    public InterceptLinearLayout (Context context) {
        this(context, null);
    }

    public InterceptLinearLayout (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptLinearLayout (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 解析自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.InterceptLinearLayout);

        // Index 0 is the first entry of the styleable array; the default of false keeps normal
        // dispatch when the attribute is absent.
        interceptEvent = typedArray.getBoolean(0, false);

        typedArray.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent (MotionEvent ev) {
        // Returning true routes the gesture to this layout's own onTouchEvent rather than to its
        // children.
        if (interceptEvent) {
            // 是否拦截事件
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置是否拦截触摸事件
     *
     * @param interceptEvent 是否需要拦截事件
     */
    public void setInterceptEvent (boolean interceptEvent) {
        this.interceptEvent = interceptEvent;

    }
}
