/*
 * Centred tab title. Its colour and sp text size are applied only when the navigator calls
 * onSelected or onDeselected; the setters only store values, so a change shows at the next such
 * call.
 */
package com.calnonex.video.maker.widget.indicator;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.DensityUtils;
import unnamed.PagerTitleView;

/**
 * Tab title that switches colour and text size (sp) with the selection.
 */
public class ColorFlipPagerTitleView extends TextView implements PagerTitleView {
    /**
     * Both colours are 0, which is transparent, until set.
     */
    public int normalColor;
    public int selectedColor;
    /**
     * Both sizes default to 14, so unless they are set only the colour changes.
     */
    public float normalSize = 14;
    public float selectedSize = 14;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(10F);
        // Padding is horizontal only and the same on both sides.
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
    }
}
