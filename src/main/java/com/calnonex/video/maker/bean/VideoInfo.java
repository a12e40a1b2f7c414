/*
 * Serializable description of one video: its URLs, title and text, template, counters, review
 * status, owner and preview settings. Most members are plain accessors, but two pairs carry logic.
 * getPreImageUrl falls back to the main image URL. getPreViewType and setPreViewType convert
 * between the string preType and the TYPE_PRE_ integer codes.
 */
package com.calnonex.video.maker.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 视频信息实体类
 */
public class VideoInfo implements Serializable {
    /**
     * Values for the status field; status starts at -1 in this class, which matches none of them
     * until setStatus is called.
     */
    public static final int STATE_DELETE = 0; //已删除
    public static final int STATE_AUDITING = 1;    //待审核
    public static final int STATE_ONLINE = 2;     //在线（审核通过）
    public static final int STATE_AUDIT_FAIL = 3;   //审核失败
    public static final int STATE_UPLOAD_FAIL = 4;   //上传失败

    /**
     * Integer preview-type codes used by getPreViewType and setPreViewType; TYPE_PRE_IMG is also
     * the result for any preType string that is not recognised.
     */
    public static final int TYPE_PRE_IMG = 100;
    public static final int TYPE_PRE_WEBP = 102;
    public static final int TYPE_PRE_GIF = 103;
    public static final int TYPE_PRE_VIDEO = 104;

    private String uid;
    private String imageUrl;
    private String videoUrl;
    private String preImageUrl;
    private String preVideoUrl;
    /**
     * Holds the preview kind as a lower-case word such as video, webp, gif or image; setPreType
     * stores any string unchanged, while setPreViewType only writes those four.
     */
    private String preType;
    private String videoTitle;
    private String videoDesc;
    private String description;
    private TemplateInfo templateInfo;
    private int templateId;
    private long viewCount;
    private long likeCount;
    private long commentCount;
    private int status = -1; // 视频状态
    private String userId;   // 视频对应的userId
    /**
     * False by default, so a newly built record counts as not local until setLocal(true) is
     * called.
     */
    private boolean isLocal = false;
    private long videoDuration; //当前视频时长

    private VideoUserInfo videoUserInfo;//视频用户信息

    public long getCommentCount() {
        return commentCount;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getLikeCount() {
        return likeCount;
    }

    /**
     * An empty or null preImageUrl makes this return imageUrl, so callers get the preview URL when
     * it is set and the main image otherwise, which is null if both are unset.
     */
    public String getPreImageUrl() {
        return TextUtils.isEmpty(preImageUrl) ? imageUrl : preImageUrl;
    }

    public String getPreType() {
        return preType;
    }

    public String getPreVideoUrl() {
        return preVideoUrl;
    }

    /**
     * Matching is exact and case-sensitive, and TextUtils.equals accepts null, so a null, image or
     * unknown preType, or a capitalised one like Video, yields TYPE_PRE_IMG.
     */
    public int getPreViewType(){
        if(TextUtils.equals(preType, "video")){
            return TYPE_PRE_VIDEO;
        }else if(TextUtils.equals(preType, "webp")){
            return TYPE_PRE_WEBP;
        }else if(TextUtils.equals(preType, "gif")){
            return TYPE_PRE_GIF;
        }
        return TYPE_PRE_IMG;
    }

    /**
     * Maps any code other than the three listed, including TYPE_PRE_IMG and unrelated numbers, to
     * image; for example setPreViewType(101) stores image and getPreViewType then returns 100.
     */
    public void setPreViewType(int type) {
        if (type == TYPE_PRE_VIDEO) {
            this.preType = "video";
        } else if (type == TYPE_PRE_GIF) {
            preType = "gif";
        } else if (type == TYPE_PRE_WEBP) {
            preType = "webp";
        } else {
            preType = "image";
        }
    }

    public int getStatus() {
        return status;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public String getUid() {
        return uid;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getUserId() {
        return userId;
    }

    public long getViewCount() {
        return viewCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public VideoUserInfo getVideoUserInfo() {
        return videoUserInfo;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setPreImageUrl(String preImageUrl) {
        this.preImageUrl = preImageUrl;
    }

    public void setPreType(String preType) {
        this.preType = preType;
    }

    public void setPreVideoUrl(String preVideoUrl) {
        this.preVideoUrl = preVideoUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplateInfo(TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setVideoUserInfo(VideoUserInfo videoUserInfo) {
        this.videoUserInfo = videoUserInfo;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }
}
