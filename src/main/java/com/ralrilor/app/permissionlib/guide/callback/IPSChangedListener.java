package com.ralrilor.app.permissionlib.guide.callback;

import androidx.annotation.Keep;

/**
 * Told of each permission granted during a guide run and, once, of how the run ended.
 */
@Keep
public interface IPSChangedListener {

    void onStateChanged(int permissionType, boolean granted);

    void onRequestFinished(boolean allGranted);
}
