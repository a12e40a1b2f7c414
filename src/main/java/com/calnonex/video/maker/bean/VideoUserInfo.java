/*
 * Serializable holder of a video author's id, name and avatar, with one getter and one setter per
 * field and no checks on the values.
 */
package com.calnonex.video.maker.bean;

import java.io.Serializable;

/**
 * 视频作者信息: the author shown with a video.
 */
public class VideoUserInfo implements Serializable {
    /**
     * Each field is null until its setter is called.
     */
    private String userId;
    private String name;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
