/*
 * Serializable value object holding one user's account and profile data: ids, names, avatar,
 * creation time, locale settings and two flags. Its getters and setters read and write the fields
 * directly with no checks, so null or empty strings are kept as given and no field depends on
 * another.
 */
package com.calnonex.video.maker.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private long createTime;
    private String uid;
    private String userName;
    private String locale;
    /**
     * Its getter is isIsSync and its setter is setIsSync, so under JavaBeans naming the property
     * is called isSync, not sync.
     */
    private boolean isSync;
    private String nickName;
    private String avatar;
    private boolean isVisitor;
    /**
     * Time zone and language are stored as raw strings; nothing here parses or validates them.
     */
    private String timeZoneId;
    private String languageCode;

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLocale() {
        return locale;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isIsSync() {
        return isSync;
    }

    public boolean isIsVisitor() {
        return isVisitor;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIsSync(boolean sync) {
        isSync = sync;
    }

    public void setIsVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
