/*
 * Holds the response for loading more videos. It carries a status code and message, paging details
 * in pageInfo, and that page's videos in items. It is not an ObjectBox entity, so nothing here is
 * stored. getItems returns null when no list was set, unlike the list getters in the banner
 * classes.
 */
package com.calnonex.video.maker.bean;

import java.util.List;

public class HomeMoreDataResult {

    /**
     * Untyped, so its content depends on whatever filled it.
     */
    private Object baseData;
    private int code;
    private String msg;
    private PageInfoBean pageInfo;
    private List<VideoInfo> items;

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

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<VideoInfo> getItems() {
        return items;
    }

    public void setItems(List<VideoInfo> items) {
        this.items = items;
    }
}
