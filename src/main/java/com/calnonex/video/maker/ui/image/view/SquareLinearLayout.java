/*
 * A LinearLayout measured with the height spec for both dimensions, so its width follows the
 * height it is given and it comes out square under an exact height.
 */
package com.calnonex.video.maker.ui.image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context) {
        this(context, null);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is ignored here, unlike the sibling square views, which copy the width
        // spec.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
