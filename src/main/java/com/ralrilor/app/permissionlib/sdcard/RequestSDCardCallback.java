/*
 * Contract with the caller: it builds the request dialog from the given path and listeners, and
 * receives the success or failure outcome.
 */
package com.ralrilor.app.permissionlib.sdcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.Keep;

@Keep
public interface RequestSDCardCallback {

    Dialog showRequestDialog(final Activity activity, final String path, final View.OnClickListener confirmListener, final View.OnClickListener cancelListener, final DialogInterface.OnDismissListener dismissListener);

    void onRequestSuc();

    void onRequestFail(Exception e);
}
