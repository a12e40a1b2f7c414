/*
 * Describes one section of the home response: position says which kind of section it is (banner,
 * category or topic list), and items holds its entries. HomeDataResult scans these sections with
 * the is- checks below to pick out each kind.
 */
package com.calnonex.video.maker.bean;

import android.text.TextUtils;

import java.util.List;

public class HomeDataItemInfo {
    public final static String TYPE_BANNER = "banner";
    public final static String TYPE_CATEGORY = "category";
    /**
     * The value "list" is compared with position here; HomeBannerInfo.TYPE_LIST has the same text
     * but is checked against a banner's categoryCode.
     */
    public final static String TYPE_TOPIC = "list";
    private String position;
    private String code;
    private String title;
    private List<HomeSecondItemInfo> items;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HomeSecondItemInfo> getItems() {
        // Unlike the list getters in HomeBannerInfo and HomeSecondItemInfo, this returns null when
        // unset, so callers must check for it.
        return items;
    }

    public void setItems(List<HomeSecondItemInfo> items) {
        this.items = items;
    }


    public boolean isBanner() {
        // Null-safe: a section with no position matches none of the three checks.
        return TextUtils.equals(position, TYPE_BANNER);
    }

    public boolean isCategory() {
        return TextUtils.equals(position, TYPE_CATEGORY);
    }

    public boolean isTopic() {
        return TextUtils.equals(position, TYPE_TOPIC);
    }
}
