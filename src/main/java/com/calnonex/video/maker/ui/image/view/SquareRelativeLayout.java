/*
 * A RelativeLayout measured with the width spec for both sides, so its height follows its width
 * and it comes out square.
 */
package com.calnonex.video.maker.ui.image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        this(context, null);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec passed in is dropped and the width spec is used twice.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
