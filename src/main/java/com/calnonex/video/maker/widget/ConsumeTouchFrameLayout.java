/*
 * A FrameLayout that swallows every touch. dispatchTouchEvent sends events straight to its own
 * onTouchEvent, so child views and touch listeners never receive them.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ConsumeTouchFrameLayout extends FrameLayout {
    public ConsumeTouchFrameLayout(Context context) {
        this(context, null);
    }

    public ConsumeTouchFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsumeTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super still handles the layout's own press and click. Returning true means touches never
        // fall through to views behind it.
        super.onTouchEvent(event);
        return true;
    }
}
