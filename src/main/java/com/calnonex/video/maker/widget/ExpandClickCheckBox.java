/*
 * A CheckBox whose check image is one of two selector drawables, chosen by an integer style. The
 * style is read from index 1 of Styleable.ExpandClickCheckBox and defaults to 0.
 */
package com.calnonex.video.maker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.calnonex.video.maker.R;

import unnamed.Styleable;

public class ExpandClickCheckBox extends CheckBox {
    public int style;

    public ExpandClickCheckBox(Context context) {
        this(context, null);
    }

    public ExpandClickCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandClickCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An empty StateListDrawable first replaces the theme's default check mark. For a style
        // other than 0 or 1, setStyle sets nothing, so no box is drawn.
        setButtonDrawable(new StateListDrawable());

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.ExpandClickCheckBox);
        style = typedArray.getInt(1, 0);
        // Returns the TypedArray to the system pool, which is required after reading attributes.
        typedArray.recycle();

        setStyle(style);
    }

    /**
     * Changes only the drawable and leaves the style field as it was.
     */
    public void setStyle(int style) {
        switch (style) {
            case 0:
                setButtonDrawable(R.drawable.selector_checkbox_white);
                break;
            case 1:
                setButtonDrawable(R.drawable.selector_checkbox_blue);
                break;
        }
    }
}
