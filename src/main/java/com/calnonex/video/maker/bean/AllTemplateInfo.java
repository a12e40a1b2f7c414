/*
 * Holds a template catalogue response: a version string, a timestamp, a numeric status code with
 * its message, and a list of groups. Each group carries a title, its own string code and its
 * TemplateInfo entries. Every field is public and also has a plain getter and setter pair, so
 * instances can be filled directly or by a bean-style mapper.
 */
package com.calnonex.video.maker.bean;

import java.util.List;

public class AllTemplateInfo {

    public String version;
    public long timestamp;
    public int code;
    public String msg;
    public List<ItemsBean> items;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One titled group of templates. Its code is a String, unlike the outer int status code, so
     * the two codes are not interchangeable.
     */
    public static class ItemsBean {

        public String title;
        public String code;
        public List<TemplateInfo> list;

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

        public List<TemplateInfo> getList() {
            return list;
        }

        public void setList(List<TemplateInfo> list) {
            this.list = list;
        }
    }
}
