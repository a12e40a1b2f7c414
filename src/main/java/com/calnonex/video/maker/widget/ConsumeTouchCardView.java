/*
 * A card that swallows every touch. dispatchTouchEvent sends events straight to its own
 * onTouchEvent, so children and touch listeners never see them.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

public class ConsumeTouchCardView extends CardView {
    public ConsumeTouchCardView(Context context) {
        this(context, null);
    }

    public ConsumeTouchCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsumeTouchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The card's own press and click handling still runs through super. Returning true keeps
        // every event from reaching views beneath.
        super.onTouchEvent(event);
        return true;
    }
}
