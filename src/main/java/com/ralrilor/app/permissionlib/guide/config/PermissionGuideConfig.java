package com.ralrilor.app.permissionlib.guide.config;

import androidx.annotation.Keep;

import com.ralrilor.app.permissionlib.guide.bean.PermissionGuideBean;

import java.util.List;

/**
 * What a guide run asks for and how the guide looks: the permissions in order, the app's icon
 * and name, and the colour of the guide's top.
 */
@Keep
public class PermissionGuideConfig {

    public List<PermissionGuideBean> permissionList;
    public int iconResId;
    public String appName;
    public int topBgColor;

    public PermissionGuideConfig(List<PermissionGuideBean> permissionList, int iconResId, String appName, int topBgColor) {
        this.permissionList = permissionList;
        this.iconResId = iconResId;
        this.appName = appName;
        this.topBgColor = topBgColor;
    }

    public List<PermissionGuideBean> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<PermissionGuideBean> permissionList) {
        this.permissionList = permissionList;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getAppName() {
        return appName;
    }

    public int getTopBgColor() {
        return topBgColor;
    }
}
