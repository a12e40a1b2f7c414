/*
 * Pairs an original image path with an optional filter and an optional style chosen for it; either
 * effect may be null.
 */
package com.calnonex.video.maker.effects.model;

public class EffectRecord {
    private String originImgPath;
    private FilterItem filterItem;
    private StyleItem styleItem;

    public EffectRecord(String originImgPath, FilterItem filterItem, StyleItem styleItem) {
        this.originImgPath = originImgPath;
        this.filterItem = filterItem;
        this.styleItem = styleItem;
    }

    /**
     * True when a filter, a style or both are present; the image path plays no part, so a record
     * with only a path reports no effect.
     */
    public boolean containsEffect() {
        return filterItem != null || styleItem != null;
    }

    public FilterItem getFilterItem() {
        return filterItem;
    }

    public String getOriginImgPath() {
        return originImgPath;
    }

    public StyleItem getStyleItem() {
        return styleItem;
    }

    public void setFilterItem(FilterItem filterItem) {
        this.filterItem = filterItem;
    }

    public void setOriginImgPath(String originImgPath) {
        this.originImgPath = originImgPath;
    }

    public void setStyleItem(StyleItem styleItem) {
        this.styleItem = styleItem;
    }

}
