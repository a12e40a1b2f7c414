/*
 * Describes a second-level home entry, such as one category or topic, or the entry that carries
 * the banner list read by HomeDataResult.getHomeBannerList. It holds display fields, paging state
 * in pageToken and totalSize, and its videos and banners in lists whose getters never return null.
 * It implements Serializable, unlike the other home beans.
 */
package com.calnonex.video.maker.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeSecondItemInfo implements Serializable {
    /**
     * Same text as HomeBannerInfo.TYPE_NOMORE; each class compares it with its own pageToken.
     */
    public final static String TYPE_NOMORE = "end";  //     当前列表无更多数据

    private String[] bannerIcons;
    private String title;
    private String code;
    private String icon;
    private String desc;
    private Object config;
    private String pageToken;
    private long totalSize;
    /**
     * Kept as a raw Object, apart from videoInfoList; nothing in this class converts one into the
     * other.
     */
    private Object list;
    private List<VideoInfo> videoInfoList;
    private List<HomeBannerInfo> bannerInfoArrayList;

    public String[] getBannerIcons() {
        return bannerIcons;
    }

    public void setBannerIcons(String[] bannerIcons) {
        this.bannerIcons = bannerIcons;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Object getConfig() {
        return config;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    public String getPageToken() {
        return pageToken;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public List<VideoInfo> getVideoInfoList() {
        // Returns a new empty list each time when unset and does not store it, so additions are
        // lost unless setVideoInfoList is called.
        if (videoInfoList == null) {
            return new ArrayList<>();
        }
        return videoInfoList;
    }

    public void setVideoInfoList(List<VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    public List<HomeBannerInfo> getBannerInfoList() {
        // getHomeBannerList depends on this to return an empty list rather than null when the
        // banner entry has no banners.
        if (bannerInfoArrayList == null) {
            return new ArrayList<>();
        }
        return bannerInfoArrayList;
    }

    public void setBannerInfoList(List<HomeBannerInfo> bannerInfoArrayList) {
        this.bannerInfoArrayList = bannerInfoArrayList;
    }

    public boolean hasMoreData() {
        // Only the exact token "end" means no more data; null or any other token reads as more.
        return !TextUtils.equals(HomeSecondItemInfo.TYPE_NOMORE, pageToken);
    }


}
