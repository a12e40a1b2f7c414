/*
 * A LinearLayout that swallows every touch. dispatchTouchEvent hands events straight to its own
 * onTouchEvent, so child views and touch listeners never receive them.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ConsumeTouchLinearLayout extends LinearLayout {

    public ConsumeTouchLinearLayout(Context context) {
        this(context, null);
    }

    public ConsumeTouchLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsumeTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super keeps the layout's own press and click behavior. Returning true stops every event
        // from reaching views underneath.
        super.onTouchEvent(event);
        return true;
    }
}
