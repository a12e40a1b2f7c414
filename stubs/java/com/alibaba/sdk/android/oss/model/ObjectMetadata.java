package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk), an outside service's client
 * not served here: only the members the app calls.
 */
public class ObjectMetadata {
    public String contentMD5;

    public void setContentMD5(String contentMD5) {
        this.contentMD5 = contentMD5;
    }
}
