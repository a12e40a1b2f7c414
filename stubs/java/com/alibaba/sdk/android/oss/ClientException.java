package com.alibaba.sdk.android.oss;

/**
 * Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk), an outside service's client
 * not served here: only the members the app calls. A failure on the client side (network, file).
 */
public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
