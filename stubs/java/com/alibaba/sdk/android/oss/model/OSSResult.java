package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk), an outside service's client
 * not served here: only the members the app calls.
 */
public class OSSResult {
    public int statusCode;
    public String eTag;
}
