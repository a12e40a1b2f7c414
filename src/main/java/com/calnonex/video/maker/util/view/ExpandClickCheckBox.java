/*
 * A CheckBox whose button drawable is chosen by a style attribute. The constructor first replaces
 * the default button with an empty StateListDrawable. It then reads the style at index 1,
 * defaulting to 0, and applies it through setStyle.
 */
package com.calnonex.video.maker.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.calnonex.video.maker.R;

import unnamed.StyleableAttrs;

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
        // The empty StateListDrawable removes the platform check mark, so style values other than
        // 0 show no box at all.
        setButtonDrawable(new StateListDrawable());

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.ExpandClickCheckBox);
        // index 1: checkbox style
        style = ta.getInt(1, 0);
        ta.recycle();

        setStyle(style);
    }

    /**
     * Only style 0 sets a drawable, the white checkbox selector; other values keep whatever button
     * is already set. This method does not update the style field.
     */
    public void setStyle(int style) {
        if(style == 0) {
            setButtonDrawable(R.drawable.selector_checkbox_white);
        }
    }
}
