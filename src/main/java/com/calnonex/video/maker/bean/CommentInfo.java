/*
 * Plain serializable data holder for one comment: its id, time, status, text, country and language
 * codes, scope type, like and dislike flags, like and reply counts, and two nested UserVoBean
 * records. Getters and setters pass fields straight through except in two places. setLikeCount
 * floors negatives, and UserVoBean.getName never returns null.
 */
package com.calnonex.video.maker.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializing the whole object works because the nested UserVoBean also implements Serializable; a
 * non-serializable type in userVo or toUserVo would make Java serialization throw
 * NotSerializableException.
 */
public class CommentInfo implements Serializable {

    private String id;
    private long time;
    private int status;

    private String comment;
    private String countryCode;
    private String lanCode;
    private String scopeType;

    private boolean like;
    private boolean disLike;
    private long likeCount;
    private long replyCount;

    private UserVoBean userVo;
    private UserVoBean toUserVo;

    public String getComment() {
        return comment;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getId() {
        return id;
    }

    public String getLanCode() {
        return lanCode;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getReplyCount() {
        return replyCount;
    }

    public String getScopeType() {
        return scopeType;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public UserVoBean getToUserVo() {
        return toUserVo;
    }

    public UserVoBean getUserVo() {
        return userVo;
    }

    public boolean isDisLike() {
        return disLike;
    }

    public boolean isLike() {
        return like;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDisLike(boolean disLike) {
        this.disLike = disLike;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeCount(long likeCount) {
        // Negative counts are floored at zero, so setLikeCount(-3) stores 0 while setLikeCount(5)
        // stores 5; setReplyCount has no such floor.
        this.likeCount = likeCount < 0 ? 0 : likeCount;
    }

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToUserVo(UserVoBean toUserVo) {
        this.toUserVo = toUserVo;
    }

    public void setUserVo(UserVoBean userVo) {
        this.userVo = userVo;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing CommentInfo.
     */
    public static class UserVoBean implements Serializable {

        private String icon;
        private String name;

        private String uid;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            // TextUtils.isEmpty covers both null and the empty string, so a missing name reads
            // back as an empty string, while getIcon and getUid can still return null.
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public String getUid() {
            return uid;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
