/*
 * Extends IPSChangedListener with an onStart callback that receives the list of
 * PermissionGuideBean entries.
 */
package com.ralrilor.app.permissionlib.guide.callback;

import androidx.annotation.Keep;

import com.ralrilor.app.permissionlib.guide.bean.PermissionGuideBean;

import java.util.List;

@Keep
public interface IPSChangedListenerNew extends IPSChangedListener {
    void onStart(List<PermissionGuideBean> list);
}
