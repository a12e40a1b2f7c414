/*
 * FrameLayout that passes every incoming touch event to an optional listener before normal
 * dispatch to its children.
 */
package com.ralrilor.common.videoplayer.ui.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.Callback2;

@SuppressLint("ViewConstructor")
public class FloatPlayerView extends FrameLayout {
    public View.OnTouchListener touchListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener's return value is not used, so it cannot consume the event, and dispatch
        // continues to the children either way.
        if (this.touchListener != null) {
            ev.getX();
            ev.getY();
            touchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setCusOnTouchListener(OnTouchListener cusOnTouchListener) {
        this.touchListener = cusOnTouchListener;
    }

    public void setCallback(Callback2 callback) {
    }

    /**
     * Protected, so only classes in this package or subclasses can create it.
     */
    protected FloatPlayerView(Context context) {
        super(context);
    }
}
