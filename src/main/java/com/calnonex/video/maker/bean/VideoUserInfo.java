package com.calnonex.video.maker.bean;

import java.io.Serializable;

/**
 * The author of a video, as the feed's "users" map gives it.
 */
public class VideoUserInfo implements Serializable {
    private String userId;
    private String name;
    private String avatar;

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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
