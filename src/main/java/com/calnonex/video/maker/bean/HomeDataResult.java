/*
 * Keeps the home page response as an ObjectBox entity. The section list is saved as one JSON
 * string through ItemsConvert. Lookups return the banner, category and topic sections. Each lookup
 * walks items in order, stops at the first section whose position matches, and returns a new empty
 * list when items is empty or no section matches. baseData is transient, so it is never written to
 * the store. HomeDataResultCursor reads code, msg and items through the getters here when saving.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

@Entity
public class HomeDataResult {
    /**
     * Public so the generated id getter and cursor can read it and write back the id the store
     * assigns on put.
     */
    @Id
    public long id;
    private int code;
    private String msg;
    /**
     * The converter turns the section list into a JSON text column on write and back into objects
     * on read.
     */
    @Convert(converter = ItemsConvert.class, dbType = String.class)
    private List<HomeDataItemInfo> items;
    /**
     * Kept in memory only; a record loaded from the store has this field unset.
     */
    @Transient
    private Object baseData;

    public Object getBaseData() {
        return baseData;
    }

    public void setBaseData(Object baseData) {
        this.baseData = baseData;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<HomeDataItemInfo> getItems() {
        return items;
    }

    public void setItems(List<HomeDataItemInfo> items) {
        this.items = items;
    }

    /**
     * 获取首页banner数据
     */
    public List<HomeBannerInfo> getHomeBannerList() {
        List<HomeBannerInfo> bannerInfos = new ArrayList<>();
        if (items == null || items.size() <= 0) {
            return bannerInfos;
        }
        for (HomeDataItemInfo homeData : items) {
            if (homeData != null && homeData.isBanner()) {
                List<HomeSecondItemInfo> itemInfos = homeData.getItems();
                if (itemInfos != null && itemInfos.size() > 0) {
                    // Only the first entry of the banner section is used. Its banner list becomes
                    // the result, and getBannerInfoList gives an empty list when that entry has
                    // none.
                    HomeSecondItemInfo secondItemInfo = itemInfos.get(0);
                    bannerInfos = secondItemInfo.getBannerInfoList();
                }
                // The loop ends at the first banner section even if it had no entries, so a later
                // banner section is never read.
                break;
            }
        }
        return bannerInfos;
    }

    /**
     * 获取首页分类模块数据
     */
    public List<HomeSecondItemInfo> getCategoryList() {
        List<HomeSecondItemInfo> categoryInfos = new ArrayList<>();
        if (items == null || items.size() <= 0) {
            return categoryInfos;
        }
        for (HomeDataItemInfo homeData : items) {
            if (homeData != null && homeData.isCategory()) {
                if (homeData.getItems() != null) {
                    // The section's own list is returned, not a copy, so changing the result
                    // changes this entity's items.
                    categoryInfos = homeData.getItems();
                }
                break;
            }
        }
        return categoryInfos;
    }

    /**
     * 获取主题列表数据
     */
    public List<HomeSecondItemInfo> getHomeTopicList() {
        List<HomeSecondItemInfo> topicInfos = new ArrayList<>();
        if (items == null || items.size() <= 0) {
            return topicInfos;
        }
        for (HomeDataItemInfo homeData : items) {
            if (homeData != null && homeData.isTopic()) {
                if (homeData.getItems() != null) {
                    topicInfos = homeData.getItems();
                }
                break;
            }
        }
        return topicInfos;
    }

    public static class ItemsConvert implements PropertyConverter<List<HomeDataItemInfo>, String> {
        @Override
        public List<HomeDataItemInfo> convertToEntityProperty(String databaseValue) {
            // The TypeToken keeps the element type, so entries come back as HomeDataItemInfo
            // objects instead of generic maps.
            return new Gson().fromJson(databaseValue, new TypeToken<List<HomeDataItemInfo>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<HomeDataItemInfo> entityProperty) {
            // A new Gson is made per call; the output is the JSON array that
            // convertToEntityProperty reads back.
            return new Gson().toJson(entityProperty);
        }
    }
}
