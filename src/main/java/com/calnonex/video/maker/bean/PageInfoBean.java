/*
 * Mutable holder for paging state: offset, size and total size as ints plus a page token string,
 * each with a plain getter and setter. The ints are 0 and the token is null until set.
 */
package com.calnonex.video.maker.bean;

public class PageInfoBean {
    private int offset;
    private int size;
    private int totalSize;
    private String pageToken;

    public int getOffset() {
        return offset;
    }

    public String getPageToken() {
        return pageToken;
    }

    public int getSize() {
        return size;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
