/*
 * Holds one page of comment results: a CommentInfo list, a PageInfoBean and a timestamp, set and
 * read through plain accessors with no checks, so getList returns null until setList is called.
 */
package com.calnonex.video.maker.bean;

import java.util.List;

/**
 * 评论基本类
 */
public class CommentResult {
    public static final String TYPE_END = "end";
    private long timestamp;
    private PageInfoBean pageInfo;
    private List<CommentInfo> list;

    public List<CommentInfo> getList() {
        return list;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }
    public long getTimestamp() {
        return timestamp;
    }

    public void setList(List<CommentInfo> list) {
        this.list = list;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
