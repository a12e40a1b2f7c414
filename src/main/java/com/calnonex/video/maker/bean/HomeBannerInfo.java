/*
 * Holds one home-screen banner entry. Its categoryCode decides where a tap leads: a web link, a
 * single video, or a list of videos. Its pageToken tells whether that list has more pages. The
 * type checks compare categoryCode with the TYPE_ constants through TextUtils.equals, so a null
 * code matches none of them and at most one check is true. The remaining members are plain getters
 * and setters, except getVideoInfoList, which never returns null.
 */
package com.calnonex.video.maker.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerInfo {
    public final static String TYPE_LINK = "url";  //      跳转链接
    public final static String TYPE_SINGLE = "video";  //   跳转单个动画展示
    public final static String TYPE_LIST = "list";  //     跳转列表展示
    /**
     * Unlike the three values above, TYPE_NOMORE is matched against pageToken in hasMoreData, not
     * against categoryCode.
     */
    public final static String TYPE_NOMORE = "end";  //     当前列表无更多数据

    private String categoryCode; //    类型
    private String uid;
    private String title;
    private String icon;
    private String bannerUrl;
    private String dataSetCode;
    private boolean isPaid;
    private String desc;
    private String pageToken;
    private Object bannerConfig;
    private String bannerLink;
    private String bannerTitle;
    private VideoInfo videoInfo;
    private List<VideoInfo> videoInfoList;

    public Object getBannerConfig() {
        return bannerConfig;
    }

    public void setBannerConfig(Object bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getDataSetCode() {
        return dataSetCode;
    }

    public void setDataSetCode(String dataSetCode) {
        this.dataSetCode = dataSetCode;
    }

    public boolean isIsPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPageToken() {
        return pageToken;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    /**
     * 跳转详情页
     */
    public boolean isTypeVideo() {
        // TextUtils.equals accepts null on either side, so a missing categoryCode yields false
        // here instead of throwing.
        return TextUtils.equals(TYPE_SINGLE, categoryCode);
    }

    /**
     * 跳转网页
     */
    public boolean isTypeLink() {
        return TextUtils.equals(TYPE_LINK, categoryCode);
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public List<VideoInfo> getVideoInfoList() {
        // With no list set, each call returns a new empty ArrayList that is not stored, so
        // anything added to it is lost; call setVideoInfoList to keep a list.
        if (videoInfoList == null) {
            return new ArrayList<>();
        }
        return videoInfoList;
    }

    public void setVideoInfoList(List<VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    public boolean isTypeList() {
        return TextUtils.equals(TYPE_LIST, categoryCode);
    }

    public boolean hasMoreData() {
        // Only a token exactly equal to "end" stops paging; a null token or any other value counts
        // as more data, so pageToken null gives true.
        return !TextUtils.equals(HomeBannerInfo.TYPE_NOMORE, pageToken);
    }
}
