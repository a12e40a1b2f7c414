/*
 * A process-wide singleton, created through a holder class, that wraps SystemUtils storage calls
 * and launches RequestSDCardActivity. requestSDCard stores the caller's callback in a shared field
 * and installs a static failure listener on the activity. The success and failure paths each clear
 * that field, so one callback serves one request.
 */
package com.ralrilor.app.permissionlib.sdcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.File;

import unnamed.SystemUtils;

@Keep
public class SDCardPermissionHelper {
    public static class InstanceHolder {
        public final static SDCardPermissionHelper instance = new SDCardPermissionHelper();
    }
    public static SDCardPermissionHelper getInstance() {
        return InstanceHolder.instance;
    }
    public SDCardPermissionHelper() {}

    public RequestSDCardCallback requestSDCardCallback;
    public RequestSDCardCallback getRequestSDCardCallback() {
        return requestSDCardCallback;
    }

    public boolean deleteFile(File file, Context context) {
        try {
            // Any exception from the delete is turned into false.
            return SystemUtils.deleteFile(file, context);
        } catch (Exception e) {
        }
        return false;
    }

    public String getSDCardPath(Context context) {
        String path = SystemUtils.getRemovableStoragePath(context);
        // A null or empty path is normalized to "".
        return TextUtils.isEmpty(path) ? "" : path;
    }

    public boolean hasSdCardPermission(Context context) {
        try {
            return SystemUtils.isSdCardWritable(context);
        } catch (Exception e) {
            // An exception is treated as having permission, so callers get true when the check
            // itself fails.
            return true;
        }
    }

    public void requestSDCard(Context context, RequestSDCardCallback callback) {
        try {
            // This replaces any callback left over from an earlier unfinished request.
            requestSDCardCallback = callback;
            Intent i = new Intent(context, RequestSDCardActivity.class);
            // FLAG_ACTIVITY_NEW_TASK allows a non-activity context to start the screen.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RequestSDCardActivity.resultListener = new RequestSDCardActivity.ResultListener() {
                @Override
                public void onFailure(Exception e) {
                    if (requestSDCardCallback != null) {
                        requestSDCardCallback.onRequestFail(e);
                    }
                    requestSDCardCallback = null;
                }
            };
            // If launching throws, the exception is swallowed and the stored callback is never
            // notified.
            context.startActivity(i);
        } catch (Exception e) {
        }
    }
}
