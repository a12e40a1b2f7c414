package com.calnonex.video.maker.bean;

/**
 * One share target of the share screen: the app's display name and its package.
 */
public class ShareInfo {
    private String appName;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
