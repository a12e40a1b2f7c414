/*
 * Persisted record of one video upload: its state code, local file and image paths, returned URLs,
 * the owning user id and a VideoInfo object. The @Entity annotation makes it an ObjectBox entity.
 * UploadVideoInfoCursor writes these fields, reading through the getters except for the public id
 * and loginUserId fields. VideoInfoConvert turns the VideoInfo into a JSON string for storage and
 * back.
 */
package com.calnonex.video.maker.bean;

import android.text.TextUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.converter.PropertyConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

@Entity
public class UploadVideoInfo {

    /**
     * Values stored in uploadState; the success checks below accept only 102, 104 and 105.
     */
    public static final int STATE_UPLOADING = 100;
    public static final int STATE_UPLOADFAIL = 101;
    public static final int STATE_UPLOADSUC = 102;
    public static final int STATE_PUBLISHFAIL = 104;
    public static final int STATE_PUBLISHSUC = 105;
    public static final int STATE_PUBLISHCANCEL = 106;
    public static final int STATE_DELETE = 107;
    public static final int STATE_PUBLISHREPEAT = 108;
    /**
     * Store-assigned id: UploadVideoInfoCursor.put writes the returned id back here, and
     * UploadVideoInfo_'s id getter reads it.
     */
    public long id;
    public String loginUserId;
    private int uploadState;
    private String videoFilePath;
    private String pickImgPath;
    private String publishVideoUrl;
    private String publiseImgUrl;
    private VideoInfo videoInfo;

    private boolean checkUploadState() {
        return this.uploadState == STATE_UPLOADSUC || this.uploadState == STATE_PUBLISHFAIL
                || this.uploadState == STATE_PUBLISHSUC;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getPickImgPath() {
        return pickImgPath;
    }

    public String getPubliseImgUrl() {
        return publiseImgUrl;
    }

    public String getPublishVideoUrl() {
        return publishVideoUrl;
    }

    public int getUploadState() {
        return uploadState;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * True only when the state is STATE_UPLOADSUC, STATE_PUBLISHFAIL or STATE_PUBLISHSUC and both
     * publishVideoUrl and publiseImgUrl are non-null and non-empty; isUploadSucState applies just
     * the state part.
     */
    public boolean isUploadSuc() {
        return checkUploadState() && !TextUtils.isEmpty(getPublishVideoUrl()) && !TextUtils.isEmpty(getPubliseImgUrl());
    }

    public boolean isUploadSucState() {
        return (this.uploadState == STATE_UPLOADSUC) || (this.uploadState == STATE_PUBLISHFAIL) || (this.uploadState == STATE_PUBLISHSUC);
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setPickImgPath(String pickImgPath) {
        this.pickImgPath = pickImgPath;
    }

    public void setPubliseImgUrl(String publiseImgUrl) {
        this.publiseImgUrl = publiseImgUrl;
    }

    public void setPublishVideoUrl(String publishVideoUrl) {
        this.publishVideoUrl = publishVideoUrl;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Each conversion uses a new Gson, storing VideoInfo as JSON text; fromJson returns null for a
     * null string. The cursor calls convertToDatabaseValue only when videoInfo is non-null.
     */
    public static class VideoInfoConvert implements PropertyConverter<VideoInfo, String> {

        @Override
        public VideoInfo convertToEntityProperty(String s) {
            return new Gson().fromJson(s, new TypeToken<VideoInfo>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(VideoInfo videoInfo) {
            return new Gson().toJson(videoInfo);
        }
    }
}
