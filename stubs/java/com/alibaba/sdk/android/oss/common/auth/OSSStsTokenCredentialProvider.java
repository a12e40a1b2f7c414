package com.alibaba.sdk.android.oss.common.auth;

/**
 * Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk), an outside service's client
 * not served here: only the members the app calls. The temporary credentials of an upload token.
 */
public class OSSStsTokenCredentialProvider {
    public final String accessKeyId;
    public final String secretKeyId;
    public final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }
}
