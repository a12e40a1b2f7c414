/*
 * Implements a horizontal row whose second child, a drawer, sits just past the right edge and is
 * revealed by scrolling this view left by up to maxSlideOffset pixels. onSizeChanged computes that
 * distance, and onLayout places both panels from it. Touch moves drag the scroll position from
 * scrollBase, the offset where the drag began. On release, targetState picks open or closed, and
 * settleSlide runs a SlideAnimation to that offset. The registered listener is then told the new
 * state.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class SlideLayout extends LinearLayout {

    /**
     * X of the current gesture's down point; -1 means none is recorded, and it is reset to -1
     * after every release.
     */
    public int mDownX = -1;
    public ViewGroup mContenPanel;
    public ViewGroup mDrawerPanel;
    public int maxSlideOffset;
    public Scroller scroller;
    public SlideAnimation slideAnimation;
    /**
     * Resting scroll offset that each drag is measured from; settleSlide sets it to 0 or
     * maxSlideOffset.
     */
    public int scrollBase = 0;

    /**
     * 1 means open and 0 means closed; a release that travels under half the drawer width leaves
     * the previous value in place.
     */
    public int targetState = 0;

    public boolean mSlideEnd = false;

    public SlideStateListener mStateListener;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout expects two ViewGroup children: content first and drawer second.
        mContenPanel = (ViewGroup) getChildAt(0);
        mDrawerPanel = (ViewGroup) getChildAt(1);
    }

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        scroller = new Scroller(getContext());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts a move only when mSlideEnd is set and the finger has gone left more
                // than 8 px, so rightward or tiny moves stay with the children.
                return mSlideEnd && mDownX - ev.getX() > 0 && Math.abs(mDownX - ev.getX()) > 8;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The down event may have gone to a child, so the first move seeds the origin
                // instead.
                if (mDownX == -1) {
                    mDownX = (int) event.getX();
                }
                if (Math.abs(mDownX - event.getX()) > 8) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                // Example: scrollBase 0, down at x=300, finger at x=250 gives offset 50; offsets
                // outside 0..maxSlideOffset are skipped rather than clamped, so the view keeps its
                // last in-range position.
                int offset = (int) (mDownX - event.getX()) + scrollBase;
                if (offset <= maxSlideOffset && offset >= 0) {
                    scrollTo(offset, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // With maxSlideOffset 200, a 120 px leftward release opens and a 120 px rightward
                // release closes.
                if (mDownX - event.getX() > maxSlideOffset / 2) {
                    targetState = 1;
                } else if (mDownX - event.getX() < -1 * (maxSlideOffset / 2)) {
                    targetState = 0;
                }

                scrollBase += (int) (mDownX - event.getX());
                if (scrollBase >= maxSlideOffset) {
                    scrollBase = maxSlideOffset;
                } else if (scrollBase <= 0) {
                    scrollBase = 0;
                }
                mDownX = -1;
                settleSlide();
                break;
        }
        return true;
    }

    // Animates to the open (1) or closed (0) position and notifies the listener.
    public final void settleSlide() {
        if (targetState == 1) {
            scrollBase = maxSlideOffset;
            scroller.startScroll(getScrollX(), 0, -maxSlideOffset - getScrollX(), 0, 400);
            // Starting from the current scrollX lets the settle continue from wherever the finger
            // left the view.
            slideAnimation = new SlideAnimation(this, maxSlideOffset);
            if (mStateListener != null) {
                mStateListener.onSlideChanged(true);
            }
        } else if (targetState == 0) {
            scrollBase = 0;
            slideAnimation = new SlideAnimation(this, 0);
            // Any SlideStateListener implementation is notified.
            if (mStateListener != null) {
                mStateListener.onSlideChanged(false);
            }
        }
        // This fixed 100 ms replaces the distance-based duration that SlideAnimation's constructor
        // sets.
        slideAnimation.setDuration(100);
        startAnimation(slideAnimation);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The slide distance is the total width of the drawer's children.
        int drawerChildCount = mDrawerPanel.getChildCount();
        if (drawerChildCount == 0) {
            // A drawer with no children falls back to its own measured width.
            maxSlideOffset = mDrawerPanel.getMeasuredWidth();
        } else {
            maxSlideOffset = 0;
            for (int i = 0; i < drawerChildCount; i++) {
                maxSlideOffset += mDrawerPanel.getChildAt(i).getMeasuredWidth();
            }
        }
        mDrawerPanel.getMeasuredHeight();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Content fills this view's full width, and the drawer lies beyond the right edge, so it
        // is visible only while scrolled.
        mContenPanel.layout(0, 0, r - l, b - t);
        mDrawerPanel.layout(r - l, 0, r - l + maxSlideOffset, b - t);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public class SlideAnimation extends Animation {

        public View target;
        public int targetScrollX;
        public int startScrollX;
        public int scrollDistance;

        public SlideAnimation(View target, int targetScrollX) {
            this.target = target;
            this.targetScrollX = targetScrollX;
            this.startScrollX = this.target.getScrollX();
            this.scrollDistance = this.targetScrollX - this.startScrollX;
            // The duration defaults to one millisecond per pixel, so 150 px gives 150 ms.
            setDuration(Math.abs(scrollDistance));
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear in interpolated time: start 50, target 200, time 0.5 gives 50 + 150 × 0.5 =
            // 125.
            int curX = (int) (startScrollX + (scrollDistance * interpolatedTime));
            target.scrollTo(curX, 0);
        }
    }

    public interface SlideStateListener {
        /**
         * fullState is true when settling open and false when settling closed.
         */
        void onSlideChanged(boolean fullState);
    }

    public void setOnSlideStateListener(SlideStateListener listener) {
        mStateListener = listener;
    }

    public void setSlideEnd(boolean slideEnd) {
        mSlideEnd = slideEnd;
    }
}
