/*
 * A FrameLayout kept square by measuring with the width spec for both sides, which turns its raw
 * touches into single-tap and double-tap calls on its own listener interface. A GestureDetector
 * built in the constructor consumes every touch event. It forwards confirmed single taps and
 * double taps to clickListener when one is set.
 */
package com.calnonex.video.maker.ui.image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public final GestureDetector gestureDetector;

    public SquareFrameLayout(Context context) {
        this(context, null);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only after the double-tap window has passed, so a
                // double tap does not also produce a single click.
                if (clickListener != null) clickListener.singleClick(SquareFrameLayout.this);
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (clickListener != null) clickListener.doubleClick(SquareFrameLayout.this);
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector keep receiving the rest of the gesture;
                // without it no tap would be recognised.
                return true;
            }

        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so height is measured under the same constraint as width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public OnViewClickListener clickListener;

    /**
     * This overloads the View method with a different listener type. A plain View.OnClickListener
     * never fires here, because onTouchEvent does not call the superclass handler.
     */
    public void setOnClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnViewClickListener{

        void singleClick(View v);

        void doubleClick(View v);
    }

}
