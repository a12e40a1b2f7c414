package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/**
 * Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk), an outside service's client
 * not served here: only the members the app calls.
 */
public class PutObjectRequest extends OSSRequest {
    public final String bucketName;
    public final String objectKey;
    public final String uploadFilePath;
    public ObjectMetadata metadata;
    public OSSProgressCallback<PutObjectRequest> progressCallback;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public void setMetadata(ObjectMetadata metadata) {
        this.metadata = metadata;
    }

    public void setProgressCallback(OSSProgressCallback<PutObjectRequest> progressCallback) {
        this.progressCallback = progressCallback;
    }
}
